package com.obmelio.jiuzhounongji.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obmelio.jiuzhounongji.Drive;
import com.obmelio.jiuzhounongji.MainActivity;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.home.CreateOrderActivity;
import com.obmelio.jiuzhounongji.home.PaySuccessActivity;
import com.obmelio.jiuzhounongji.home.ProductDetailActivity;
import com.obmelio.jiuzhounongji.mine.address.AddressListActivity;
import com.obmelio.jiuzhounongji.order.Shopper;

import org.robolectric.RuntimeEnvironment;

import standin.StandIn;

/**
 * The paid order the income tests share, made once per run through the app: the promoter joins;
 * the seeded buyer sets his pay password, takes the promoter as his superior and buys 新米年糕 2kg
 * (¥32 from 乡味自营店, a shop he manages as a project) with his balance, to an address he adds while
 * picking it; the seller ships and the buyer confirms receipt, which settles the income.
 */
final class Income {

    static final String BUYER = "13900000001";
    static final String PROMOTER = "13814000201";
    /** The seeded buyer's pay password, the one the checkout tests (Shopper.PIN) give him too. */
    static final String PIN = "123456";
    private static String order;

    /** The order's ID. */
    static String order() throws Exception {
        if (order == null) {
            Mine.logout(Mine.tab(PROMOTER));
            MainActivity main = Drive.login(BUYER);
            Shopper.payPassword(main);
            View tab = Mine.tab(main);
            AccountActivity account = Mine.account(tab);
            promote(account);

            order = buy(main);
            StandIn.ship(order);
            Drive.api("/api/Home/ConfirmOrderArrived?OrderID=" + order);
            Mine.logout(tab);
        }
        return order;
    }

    /** The user of the account screen takes the promoter as his superior, with the SMS code sent to the promoter. */
    static void promote(AccountActivity account) {
        Drive.tap(account.findViewById(R.id.lv_user_replace_superior));
        Dialog change = Mine.dialog();
        ((EditText) change.findViewById(R.id.et_user_phone)).setText(PROMOTER);
        Drive.tap(change.findViewById(R.id.tv_get_code));
        Drive.toast("发送成功");
        ((EditText) change.findViewById(R.id.et_code)).setText(StandIn.smsCode(PROMOTER));
        Drive.tap(change.findViewById(R.id.tv_ok));
        Drive.toast("推广人已更换为用户0201");
    }

    /**
     * The buyer, logged in on main with his pay password PIN, buys 新米年糕 2kg from the home grid
     * with his balance, to an address he adds while picking it; returns the order's ID.
     */
    static String buy(MainActivity main) throws Exception {
        Drive.tap(((ViewGroup) main.findViewById(R.id.tl_2)).getChildAt(0));
        Drive.tap(Drive.row((ViewGroup) main.findViewById(R.id.product_list), "新米年糕 2kg").findViewById(R.id.lv_item));
        ProductDetailActivity detail = Drive.next(ProductDetailActivity.class);
        Drive.shows(detail.findViewById(R.id.tv_product_name), "新米年糕 2kg");
        Drive.tap(detail.findViewById(R.id.ll_add));
        Drive.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_to_pay));
        CreateOrderActivity checkout = Drive.next(CreateOrderActivity.class);
        View page = checkout.getWindow().getDecorView();
        Drive.shows(page, "¥32");
        Drive.tap(checkout.findViewById(checkout.findViewById(R.id.ll_address_no).isShown() ? R.id.ll_address_no : R.id.ll_address_you));
        AddressListActivity addresses = Drive.next(AddressListActivity.class);
        String street = "粮仓路" + System.currentTimeMillis() + "号";
        Mine.address(addresses, "郑九", street);
        Drive.tap(Drive.row((ViewGroup) addresses.findViewById(R.id.recycle_view), street));
        Drive.shows(checkout.findViewById(R.id.tv_detail_address), street);
        Drive.tap(checkout.findViewById(R.id.lv_balance_select));
        Drive.tap(checkout.findViewById(R.id.tv_ok));
        Dialog pay = Mine.dialog(R.id.my_psw);
        ((EditText) pay.findViewById(R.id.my_psw)).setText(PIN);
        Drive.tap(pay.findViewById(R.id.tv_ok));
        Drive.next(PaySuccessActivity.class);
        return Drive.api("/api/Home/GetOrderList?Type=1").replaceAll("^.*?\"OrderID\":\"(\\w+)\".*$", "$1");
    }
}
