/*
 * Drives checkout screens end to end and then reads the outcome back as JSON through Shopper.api
 * calls to the backend. It covers a cart checkout handed to an outside pay option, a buy-now order
 * paid from the wallet, and a pending order paid from the order list. Each test logs in with
 * Drive.login, prepares addresses or orders with Shopper helpers, and moves through screens with
 * Drive.tap and Drive.next. The two wallet tests use the same phone number, so a pay password set
 * by one can already exist in the other; the buy-now test therefore sets it only when User/Info
 * reports it missing.
 */
package com.obmelio.jiuzhounongji.home;

import static com.obmelio.jiuzhounongji.order.Shopper.address;
import static com.obmelio.jiuzhounongji.order.Shopper.api;
import static com.obmelio.jiuzhounongji.Drive.row;
import static com.obmelio.jiuzhounongji.Drive.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obmelio.jiuzhounongji.Drive;
import com.obmelio.jiuzhounongji.MainActivity;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.mine.address.AddressListActivity;
import com.obmelio.jiuzhounongji.order.OrderActivity;
import com.obmelio.jiuzhounongji.order.OrderPayActivity;
import com.obmelio.jiuzhounongji.order.Shopper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class CheckoutJobsTest {

    @After
    public void settle() {
        Drive.settle();
    }

    /** Picks the address that shows this name from the address list the checkout opens. */
    static void pickAddress(String name) {
        AddressListActivity list = Drive.next(AddressListActivity.class);
        // Drive.row finds the list row showing the name, and tapping it returns that address to
        // the checkout as the consignee.
        Drive.tap(row((ViewGroup) list.findViewById(R.id.recycle_view), name));
    }

    @Test
    public void cartCheckoutAsksForAnAddressThenOrdersToThePickedOneWithTheInvoice() throws Exception {
        MainActivity main = Drive.login("13813000011");
        // The item goes into the cart through the API, not the UI, so the cart already holds
        // exactly one item at quantity 1 when its tab opens.
        api("/api/Home/AddToShoppingCart?ID=p4&Quantity=1", null);
        // The cart tab is the third child, index 2, of the tl_2 tab bar.
        Drive.tap(((ViewGroup) main.findViewById(R.id.tl_2)).getChildAt(2));
        shows(main.findViewById(R.id.cart_list), "农家土蜂蜜 500g");
        Drive.tap(main.findViewById(R.id.tv_center_event));
        CreateOrderActivity checkout = Drive.next(CreateOrderActivity.class);
        shows(checkout.findViewById(R.id.tv_total_price), "¥76");
        // Submitting while no address exists is refused with a toast asking for an address first.
        Drive.tap(checkout.findViewById(R.id.tv_ok));
        assertEquals("请先选择收货地址", ShadowToast.getTextOfLatestToast());

        // The address is created after the checkout is open, so the checkout still shows its
        // no-address row, ll_address_no, and the list opened from that row includes the new entry.
        address("李四");
        Drive.tap(checkout.findViewById(R.id.ll_address_no));
        pickAddress("李四");
        shows(checkout.findViewById(R.id.tv_name), "收货人：李四");
        assertTrue(checkout.findViewById(R.id.ed_beizhu).isShown());
        ((EditText) checkout.findViewById(R.id.ed_beizhu)).setText("请走顺丰");
        // Ticking the invoice box reveals the invoice name and tax number fields filled in next.
        Drive.tap(checkout.findViewById(R.id.im_fapiao_select));
        ((EditText) checkout.findViewById(R.id.ed_fapiao_name)).setText("宁波甬农贸易有限公司");
        ((EditText) checkout.findViewById(R.id.ed_fapiao_num)).setText("91330200MA2AB1234X");
        // With address, remark and invoice set, submitting opens a pay-type dialog; choosing its
        // ll_wechat option hands payment off and finishes the checkout, which is what the second
        // wait checks.
        Drive.tap(checkout.findViewById(R.id.tv_ok));
        Drive.until("the pay-type dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat) != null;
            }
        });
        Drive.tap(ShadowDialog.getLatestDialog().findViewById(R.id.ll_wechat));
        Drive.until("WeChat to be called", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return checkout.isFinishing();
            }
        });

        // The first entry of the first page is the order just placed. Its Type is 0, not the 1
        // that wallet-paid orders reach in the other tests, because no payment came back from the
        // hand-off.
        JSONObject order = ((JSONObject) api("/api/Home/GetOrderList?PageIndex=1&PageSize=10&Type=-1", null)).getJSONArray("Result").getJSONObject(0);
        assertEquals(0, order.getInt("Type"));
        JSONObject detail = (JSONObject) api("/api/Home/OrderDetail?OrderID=" + order.getString("OrderID"), null);
        assertEquals("李四", detail.getJSONObject("Consignee").getString("Name"));
        assertEquals("请走顺丰", detail.getString("BeiZhu"));
        assertTrue(detail.getBoolean("IsNeedInvoice"));
        // Because a tax number was entered, the invoice is stored with type 企业 (company).
        assertEquals("企业", detail.getString("InvoiceType"));
        assertEquals("宁波甬农贸易有限公司", detail.getString("Name"));
        assertEquals("91330200MA2AB1234X", detail.getString("TaxNumber"));
        // Placing the order emptied the cart.
        assertEquals(0, ((JSONObject) api("/api/Home/ShoppingCart", null)).getJSONArray("Data").length());
    }

    @Test
    public void buyNowToAPickedAddressPaysFromTheWalletWithThePayPassword() throws Exception {
        MainActivity main = Drive.login("13900000001");
        // Two addresses exist, so the order must keep the one picked, the second, rather than the
        // first.
        address("赵六");
        address("钱七");
        // The balance is read before paying so the drop can be checked against the order total.
        double balance = ((JSONObject) api("/api/User/Wallet", null)).getJSONObject("UserWallet").getDouble("Balance");
        Drive.tap(row((ViewGroup) main.findViewById(R.id.product_list), "民族刺绣香囊").findViewById(R.id.lv_item));
        ProductDetailActivity product = Drive.next(ProductDetailActivity.class);
        shows(product.findViewById(android.R.id.content), "民族刺绣香囊");
        // ll_add opens the spec popup. One tv_add raises the quantity from 1 to 2, which the order
        // detail confirms at the end, and tv_to_pay goes straight to checkout.
        Drive.tap(product.findViewById(R.id.ll_add));
        View spec = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        Drive.tap(spec.findViewById(R.id.tv_add));
        Drive.tap(spec.findViewById(R.id.tv_to_pay));
        CreateOrderActivity checkout = Drive.next(CreateOrderActivity.class);
        shows(checkout.findViewById(R.id.tv_total_price), "¥44.8");
        // With addresses already on file, the checkout shows ll_address_you instead of
        // ll_address_no.
        Drive.tap(checkout.findViewById(R.id.ll_address_you));
        pickAddress("钱七");
        shows(checkout.findViewById(R.id.tv_name), "收货人：钱七");
        // Ticking lv_internet_select leaves the amount at ¥44.8. Ticking the balance option brings
        // the shown amount to ¥0, because the wallet covers the whole 44.8.
        Drive.tap(checkout.findViewById(R.id.lv_internet_select));
        assertEquals("¥44.8", ((TextView) checkout.findViewById(R.id.tv_total_price)).getText().toString());
        Drive.tap(checkout.findViewById(R.id.lv_balance_select));
        assertEquals("¥0", ((TextView) checkout.findViewById(R.id.tv_total_price)).getText().toString());
        // Without a pay password, the first submit opens a PIN dialog that sets one, confirmed by
        // the 设置完成 toast; only the following submit goes on to pay.
        if (!((JSONObject) api("/api/User/Info", null)).getBoolean("IsPayPasswordSeted")) {
            Drive.tap(checkout.findViewById(R.id.tv_ok));
            Shopper.pin(ShadowDialog.getLatestDialog(), Shopper.PIN);
            Drive.toast("设置完成");
        }
        Drive.tap(checkout.findViewById(R.id.tv_ok));
        // The title check tells the pay dialog apart from any other dialog, such as the one that
        // sets the password.
        Drive.until("the pay dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                View title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title);
                return title != null && "支付".equals(((TextView) title).getText().toString());
            }
        });
        Shopper.pin(ShadowDialog.getLatestDialog(), Shopper.PIN);
        PaySuccessActivity success = Drive.next(PaySuccessActivity.class);
        assertEquals("支付金额：¥44.8", ((TextView) success.findViewById(R.id.tv_pay_price)).getText().toString());
        // The wallet falls by exactly the 44.8 paid. The 0.001 tolerance absorbs double rounding;
        // for example, 100.0 - 44.8 is only approximately 55.2.
        assertEquals(balance - 44.8, ((JSONObject) api("/api/User/Wallet", null)).getJSONObject("UserWallet").getDouble("Balance"), 0.001);

        Drive.tap(success.findViewById(R.id.tv_find_order));
        OrderActivity orders = Drive.next(OrderActivity.class);
        View newest = row((ViewGroup) orders.findViewById(R.id.recycle_view), "待发货");
        // The row's id text reads 订单号：<id>, and cutting off the label's length leaves the bare
        // order ID for the detail call.
        String id = ((TextView) newest.findViewById(R.id.tv_id)).getText().toString().substring("订单号：".length());
        JSONObject detail = (JSONObject) api("/api/Home/OrderDetail?OrderID=" + id, null);
        // Type 1 matches the 待发货 row that the order was found under.
        assertEquals(1, detail.getInt("Type"));
        assertEquals("钱七", detail.getJSONObject("Consignee").getString("Name"));
        assertEquals(2, detail.getJSONArray("Products").getJSONObject(0).getInt("Quantity"));
    }

    @Test
    public void payingAPendingOrderTakesTheWalletOnceThePayPasswordIsRight() throws Exception {
        MainActivity main = Drive.login("13900000001");
        Shopper.payPassword(main);
        String id = Shopper.unpaid("p8", 2, "孙八");
        double balance = ((JSONObject) api("/api/User/Wallet", null)).getJSONObject("UserWallet").getDouble("Balance");
        // The order list opens on the btn_wait_pay filter, and btn_right on this order's row leads
        // to OrderPayActivity.
        OrderActivity orders = Shopper.orders(main, R.id.btn_wait_pay);
        Drive.tap(Shopper.order(orders, 1, id).findViewById(R.id.btn_right));
        OrderPayActivity pay = Drive.next(OrderPayActivity.class);
        shows(pay.findViewById(R.id.tv_name), "孙八");
        // The pay screen writes the full-width ￥ sign, while the success screen uses ¥, so the
        // expected strings differ in that character.
        assertEquals("￥39.8", ((TextView) pay.findViewById(R.id.tv_all_price)).getText().toString());
        Drive.tap(pay.findViewById(R.id.im_balance_select));
        Drive.tap(pay.findViewById(R.id.tv_ok));
        // A wrong PIN is refused with the 支付密码错误 toast and the pay screen stays, so tv_ok can be
        // tapped again for the right PIN.
        Shopper.pin(ShadowDialog.getLatestDialog(), "654321");
        Drive.toast("支付密码错误");
        Drive.tap(pay.findViewById(R.id.tv_ok));
        Shopper.pin(ShadowDialog.getLatestDialog(), Shopper.PIN);
        PaySuccessActivity success = Drive.next(PaySuccessActivity.class);
        assertEquals("支付金额：¥44.8", ((TextView) success.findViewById(R.id.tv_pay_price)).getText().toString());
        // Even though two attempts were made, the wallet drops by 44.8 only once, and the order
        // moves to Type 1.
        assertEquals(balance - 44.8, ((JSONObject) api("/api/User/Wallet", null)).getJSONObject("UserWallet").getDouble("Balance"), 0.001);
        assertEquals(1, ((JSONObject) api("/api/Home/OrderDetail?OrderID=" + id, null)).getInt("Type"));
    }
}
