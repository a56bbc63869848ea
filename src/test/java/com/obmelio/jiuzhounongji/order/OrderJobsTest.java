/*
 * Robolectric tests that drive the order screens by tapping views, then check the backend through
 * Shopper.api. Each test logs in and builds orders in the state it needs through the API: unpaid,
 * paid from the wallet, shipped with StandIn.ship, or received with ConfirmOrderArrived. It then
 * opens my orders, finds the order's row by its ID on a status tab and acts on it. Results are
 * checked on screen first and then by reading back the order's Type or the refund list. Tests that
 * pay share one login and call payPassword first, which sets the pin only when the account has
 * none.
 */
package com.obmelio.jiuzhounongji.order;

import static com.obmelio.jiuzhounongji.order.Shopper.api;
import static com.obmelio.jiuzhounongji.order.Shopper.order;
import static com.obmelio.jiuzhounongji.order.Shopper.orders;
import static com.obmelio.jiuzhounongji.order.Shopper.paid;
import static com.obmelio.jiuzhounongji.Drive.shows;
import static com.obmelio.jiuzhounongji.order.Shopper.unpaid;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.obmelio.jiuzhounongji.Drive;
import com.obmelio.jiuzhounongji.MainActivity;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.mine.address.EditOrderAddressActivity;

import org.json.JSONArray;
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

import standin.StandIn;

/**
 * Runs under Robolectric, so dialogs, toasts, popups and activity results are reached through its
 * shadows.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    @After
    public void settle() {
        Drive.settle();
    }

    /**
     * Reads the order's Type from its detail. In these tests Type is 1 after paying and after a
     * reminder, 3 after a confirmed receipt, 4 after an evaluation and 5 after a cancel.
     */
    private static int type(String id) throws Exception {
        return ((JSONObject) api("/api/Home/OrderDetail?OrderID=" + id, null)).getInt("Type");
    }

    /** Confirms the tip dialog that the last tap opened. */
    private static void sure() {
        // Must follow the tap that opened the dialog. getLatestDialog returns whichever dialog
        // opened last, so without a fresh one this taps an older dialog's button.
        Drive.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
    }

    @Test
    public void listsEachOrderUnderItsStatus() throws Exception {
        MainActivity main = Drive.login("13900000001");
        Shopper.payPassword(main);
        // The unpaid order goes to 周九, the same address paid() uses.
        String unpaid = unpaid("p10", 1, "周九");
        String paid = paid("p10");
        // Two orders are paid the same way, and only this one is shipped, so the three orders end
        // in three different states.
        String shipped = paid("p10");
        StandIn.ship(shipped);
        OrderActivity orders = orders(main, R.id.ll_all_order);
        // Tab 0 lists every order, each with its own status text.
        assertTrue(Drive.text(order(orders, 0, unpaid)).contains("待付款"));
        assertTrue(Drive.text(order(orders, 0, paid)).contains("待发货"));
        assertTrue(Drive.text(order(orders, 0, shipped)).contains("待收货"));
        // order() looks for 订单号： plus the ID, so these three calls check that each order also
        // shows on its own tab: 1 unpaid, 2 paid, 3 shipped.
        order(orders, 1, unpaid);
        order(orders, 2, paid);
        View toReceive = order(orders, 3, shipped);
        // The row's parent is the whole tab-3 list, which must hold neither the paid nor the
        // unpaid order.
        assertFalse(Drive.text((View) toReceive.getParent()).contains(paid));
        assertFalse(Drive.text((View) toReceive.getParent()).contains(unpaid));
    }

    @Test
    public void showsAnOrdersDetailsAndCancelsItThere() throws Exception {
        MainActivity main = Drive.login("13813000021");
        // Unlike unpaid(), which posts an empty BeiZhu list, this order carries an invoice entry
        // for shop s2 under the name 吴十.
        String id = (String) api("/api/Home/InstandPay?ID=p4&Quantity=1&AddressID=" + Shopper.address("吴十"),
                "{\"BeiZhu\":[{BuinessID:\"s2\",Msg:\"\",Type:\"2\",InvoiceType:\"0\",Name:\"吴十\",TaxNumber:\"\"}]}");
        OrderActivity orders = orders(main, R.id.btn_wait_pay);
        Drive.tap(order(orders, 1, id));
        OrderInfoActivity info = Drive.next(OrderInfoActivity.class);
        View screen = info.findViewById(android.R.id.content);
        shows(screen, "订单编号：" + id);
        String text = Drive.text(screen);
        // The message argument prints the whole screen text when any of the five checks fails.
        assertTrue(text, text.contains("待付款") && text.contains("收货人：吴十") && text.contains("农家土蜂蜜 500g")
                && text.contains("￥76.0") && text.contains("个人"));
        Drive.tap(info.findViewById(R.id.tv_cancle_order));
        Drive.toast("取消成功");
        // Cancelling from the detail screen gives the same Type 5 as cancelling from the list.
        assertEquals(5, type(id));
    }

    @Test
    public void cancelsAnUnpaidOrderAndDeletesItOnceClosed() throws Exception {
        MainActivity main = Drive.login("13813000022");
        String id = unpaid("p4", 1, "郑一");
        OrderActivity orders = orders(main, R.id.ll_all_order);
        // Cancel first asks for confirmation in a dialog, which sure() answers.
        Drive.tap(order(orders, 0, id).findViewById(R.id.btn_cancel_order));
        sure();
        // Polls because the row changes only after the cancel request answers; the row is looked
        // up again on each poll, since the list may rebuild its rows.
        Drive.until("the order to close", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return Drive.text(order(orders, 0, id)).contains("交易关闭");
            }
        });
        assertEquals(5, type(id));
        // Delete is tapped only once the row shows the closed state.
        Drive.tap(order(orders, 0, id).findViewById(R.id.btn_delet));
        sure();
        Drive.until("the order to go", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Searches the whole pager rather than one tab, so the ID must be gone from every
                // loaded tab.
                return !Drive.text(orders.findViewById(R.id.viewpager)).contains(id);
            }
        });
        // Type=-1 asks for orders of every type; this test's user placed only this order, so the
        // count is 0 after the delete.
        assertEquals(0, ((JSONObject) api("/api/Home/GetOrderList?PageIndex=1&PageSize=10&Type=-1", null)).getJSONArray("Result").length());
    }

    @Test
    public void remindsTheSellerToShip() throws Exception {
        MainActivity main = Drive.login("13900000001");
        Shopper.payPassword(main);
        String id = paid("p10");
        // Tab 2 holds paid orders waiting for shipment, and there the right button is the
        // reminder.
        Drive.tap(order(orders(main, R.id.btn_wait_fa), 2, id).findViewById(R.id.btn_right));
        assertEquals("是否要催单？", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        sure();
        Drive.toast("已提醒卖家发货");
        // A reminder leaves the order where it was: Type stays 1, as after paying.
        assertEquals(1, type(id));
    }

    @Test
    public void confirmsTheReceiptOfAShippedOrder() throws Exception {
        MainActivity main = Drive.login("13900000001");
        Shopper.payPassword(main);
        final String id = paid("p10");
        StandIn.ship(id);
        final OrderActivity orders = orders(main, R.id.btn_wait_shou);
        // On a shipped row the right button confirms receipt and the left one tracks the parcel.
        Drive.tap(order(orders, 3, id).findViewById(R.id.btn_right));
        sure();
        // After the confirm, the row must appear on tab 4, the tab the evaluation test starts
        // from.
        order(orders, 4, id);
        assertEquals(3, type(id));
    }

    @Test
    public void tracksTheParcelOfAShippedOrder() throws Exception {
        MainActivity main = Drive.login("13900000001");
        Shopper.payPassword(main);
        String id = paid("p10");
        StandIn.ship(id);
        Drive.tap(order(orders(main, R.id.btn_wait_shou), 3, id).findViewById(R.id.btn_left));
        TrackPackActivity track = Drive.next(TrackPackActivity.class);
        shows(track.findViewById(R.id.my_list_view), "卖家已发货");
        // The expected number and company are read from the API, not written as constants, so they
        // follow whatever the shipment produced.
        JSONObject express = ((JSONObject) api("/api/Home/TrackPack?OrderID=" + id, null)).getJSONObject("OrderSimpleInfo");
        assertEquals(express.getString("ExpressNo"), ((TextView) track.findViewById(R.id.tv_id)).getText().toString());
        assertEquals(express.getString("Company"), ((TextView) track.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("运输中", ((TextView) track.findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void changesTheAddressOfAnUnpaidOrder() throws Exception {
        MainActivity main = Drive.login("13813000023");
        String id = unpaid("p4", 1, "郑一");
        // The second address is added after the order is placed to 郑一, so the edit screen has
        // another address to pick.
        Shopper.address("王二");
        OrderActivity orders = orders(main, R.id.btn_wait_pay);
        Drive.tap(order(orders, 1, id).findViewById(R.id.btn_left1));
        EditOrderAddressActivity edit = Drive.next(EditOrderAddressActivity.class);
        Drive.tap(Drive.row((ViewGroup) edit.findViewById(R.id.recycle_view), "王二"));
        Drive.tap(edit.findViewById(R.id.tv_change_order_address));
        // Robolectric does not pass an activity's result back by itself, so the edit screen's
        // result code and intent are handed to the orders screen here.
        Shadows.shadowOf(orders).receiveResult(edit.getIntent(), Shadows.shadowOf(edit).getResultCode(), Shadows.shadowOf(edit).getResultIntent());
        // Waits on the consignee name the server holds, not on the screen.
        Drive.until("the new address", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return "王二".equals(((JSONObject) api("/api/Home/OrderDetail?OrderID=" + id, null)).getJSONObject("Consignee").getString("Name"));
            }
        });
    }

    @Test
    public void asksForARefundWithAReasonAndAPhoto() throws Exception {
        MainActivity main = Drive.login("13900000001");
        Shopper.payPassword(main);
        String id = paid("p10");
        Drive.tap(order(orders(main, R.id.btn_wait_fa), 2, id));
        OrderInfoActivity info = Drive.next(OrderInfoActivity.class);
        final TextView refundLabel = (TextView) Drive.row((ViewGroup) info.findViewById(R.id.my_list_view), "退款").findViewById(R.id.tv_order_return);
        Drive.tap(refundLabel);
        OrderRefundActivity refund = Drive.next(OrderRefundActivity.class);
        // Submitting before a reason is chosen must be refused with a toast.
        Drive.tap(refund.findViewById(R.id.btn_refund));
        assertEquals("请选择退款理由", ShadowToast.getTextOfLatestToast());
        Drive.tap(refund.findViewById(R.id.ll_result));
        // The reason picker is a popup window, found as the application's latest one.
        View reasons = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Picks option iv2 and confirms it; the chosen text is later read back from tv_result
        // instead of being written into the test.
        Drive.tap(reasons.findViewById(R.id.iv2));
        Drive.tap(reasons.findViewById(R.id.btn));
        ((EditText) refund.findViewById(R.id.et_result)).setText("包装破损");
        Shopper.photo(refund, (ViewGroup) refund.findViewById(R.id.add_phone_view));
        Drive.tap(refund.findViewById(R.id.btn_refund));
        // After submitting, the detail screen underneath shows the refund state.
        shows(info.findViewById(R.id.my_list_view), "退款中");
        // Takes the first entry of the refund list as this request.
        JSONObject asked = ((JSONArray) api("/api/Home/RefundOrderList?PageIndex=1&PageSize=10", null)).getJSONObject(0);
        assertEquals(((TextView) refund.findViewById(R.id.tv_result)).getText().toString(), asked.getString("Reason"));
        assertEquals("包装破损", asked.getString("Explain"));
        assertEquals(15.9, asked.getDouble("Money"), 0.001);
        // The photo is checked only by the prefix of its upload path.
        assertTrue(asked.getString("ExplainImage"), asked.getString("ExplainImage").startsWith("/Uploads/1/"));
    }

    @Test
    public void evaluatesAReceivedOrderWithStarsTextAndAPhoto() throws Exception {
        MainActivity main = Drive.login("13900000001");
        Shopper.payPassword(main);
        String id = paid("p10");
        StandIn.ship(id);
        // Marks the order received through the API rather than the screen, so the order starts on
        // tab 4.
        api("/api/Home/ConfirmOrderArrived?OrderID=" + id, null);
        Drive.tap(order(orders(main, R.id.btn_wait_eva), 4, id).findViewById(R.id.btn_right));
        final OrderEvaluateActivity evaluate = Drive.next(OrderEvaluateActivity.class);
        shows(evaluate.findViewById(R.id.ll_content), "原味");
        ((EditText) evaluate.findViewById(R.id.et_eva)).setText("海苔很脆，孩子爱吃");
        ((RatingBar) evaluate.findViewById(R.id.rating_bar)).setRating(4);
        Shopper.photo(evaluate, (ViewGroup) evaluate.findViewById(R.id.add_phone_view));
        Drive.tap(evaluate.findViewById(R.id.tv_release));
        // The evaluation screen finishing is what shows the release request has been answered.
        Drive.until("the evaluation to be sent", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return evaluate.isFinishing();
            }
        });
        assertEquals(4, type(id));
        // Reads the first comment on p10 as the one just written.
        JSONObject comment = ((JSONObject) api("/api/Home/GetProdComments?ID=p10&Type=0&PageIndex=1", null)).getJSONArray("Comments").getJSONObject(0);
        assertEquals("海苔很脆，孩子爱吃", comment.getString("CommentContent"));
        assertEquals(4, comment.getInt("Star"));
        assertTrue(comment.getString("Images"), comment.getString("Images").startsWith("/Uploads/2/"));
    }

    @Test
    public void takesARefusedRefundToArbitrationFromTheRefundList() throws Exception {
        MainActivity main = Drive.login("13900000001");
        Shopper.payPassword(main);
        String id = paid("p10");
        // ApplyForRefund takes the ID of a product line of the order, not the order ID, so the
        // line's ID is read from the detail.
        String item = ((JSONObject) api("/api/Home/OrderDetail?OrderID=" + id, null)).getJSONArray("Products").getJSONObject(0).getString("ID");
        // Form body; 15.9 is the same amount the screen-driven refund test expects for this
        // product.
        api("/api/Home/ApplyForRefund", "Reason=少件/漏发&ID=" + item + "&Money=15.9");
        String refundId = ((JSONArray) api("/api/Home/RefundOrderList?PageIndex=1&PageSize=10", null)).getJSONObject(0).getString("ID");
        // Has the seller refuse the refund, so the list then offers arbitration.
        StandIn.answerRefund(refundId, false);
        // Index 4 of tl_2 is the mine tab, as in Shopper.orders.
        Drive.tap(((ViewGroup) main.findViewById(R.id.tl_2)).getChildAt(4));
        Drive.tap(main.findViewById(R.id.btn_wait_back));
        RefundActivity refunds = Drive.next(RefundActivity.class);
        final ViewGroup list = (ViewGroup) refunds.findViewById(R.id.recycle_view);
        shows(list, "卖家已拒绝");
        // On a refused refund the left button asks for arbitration, behind a confirm dialog.
        Drive.tap(list.getChildAt(0).findViewById(R.id.btn_left));
        sure();
        Drive.until("the refund to go to arbitration", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Drive.text(list.getChildAt(0)).contains("仲裁中");
            }
        });
        // Status 4 is what the server reports once the refund is in arbitration.
        assertEquals(4, ((JSONArray) api("/api/Home/RefundOrderList?PageIndex=1&PageSize=10", null)).getJSONObject(0).getInt("Status"));
        Drive.tap(list.getChildAt(0).findViewById(R.id.btn_right));
        RefundInfoActivity info = Drive.next(RefundInfoActivity.class);
        assertEquals("仲裁中", ((TextView) info.findViewById(R.id.tv_status)).getText().toString());
        assertEquals("即食海苔 10包", ((TextView) info.findViewById(R.id.tv_product_name)).getText().toString());
    }
}
