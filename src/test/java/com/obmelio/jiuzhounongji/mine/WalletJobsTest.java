/*
 * Follows the money from one paid ¥32 order to the buyer, the promoter and the project screens.
 * Income.order() places the order and returns its ID. Each test then logs in as one party, opens
 * the wallet from the mine tab and reads bills, earnings lists and totals. The shares checked are
 * 2 % cashback = 0.64, 3 % project share = 0.96 and 5 % commission = 1.6. The last test spends the
 * commission: it verifies the real name, then sets a pay password, resets it by SMS code and uses
 * it to withdraw everything.
 */
package com.obmelio.jiuzhounongji.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obmelio.jiuzhounongji.Drive;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.add.WalletCashbackActivity;
import com.obmelio.jiuzhounongji.add.WalletCommissionActivity;
import com.obmelio.jiuzhounongji.mine.manage.MarketActivity;
import com.obmelio.jiuzhounongji.mine.manage.ProjectActivity;
import com.obmelio.jiuzhounongji.mine.manage.ProjectInfoActivity;
import com.obmelio.jiuzhounongji.mine.wallet.CashActivity;
import com.obmelio.jiuzhounongji.mine.wallet.CashSuccessActivity;
import com.obmelio.jiuzhounongji.mine.wallet.MyWalletActivity;
import com.obmelio.jiuzhounongji.mine.wallet.WalletDetailActivity;
import com.obmelio.jiuzhounongji.mine.wallet.WalletEarningsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandIn;

/** The income of one paid order (Income.order(): ¥32, cashback 2 %, commission 5 %, project share 3 %). */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    /**
     * Every test ends with Drive.settle, so nothing a test started is still pending when the next
     * one begins.
     */
    @After
    public void settle() {
        Drive.settle();
    }

    @Test
    public void theBuyerSeesHisCashbackAndProjectShare() throws Exception {
        String order = Income.order();
        View tab = Mine.tab(Income.BUYER);
        Drive.tap(tab.findViewById(R.id.btn_wallet));
        MyWalletActivity wallet = Drive.next(MyWalletActivity.class);

        Drive.tap(wallet.findViewById(R.id.tv_wallet_bill));
        ViewGroup bill = (ViewGroup) Drive.next(WalletDetailActivity.class).findViewById(R.id.recycle_view);
        // The two bill rows are found by their titles, the cashback row by the order ID and the
        // project-share row by the name before the order ID. Each row's text must name its kind.
        assertTrue(Drive.text(Drive.row(bill, "订单" + order + "返现")).contains("购物返现\n"));
        assertTrue(Drive.text(Drive.row(bill, "乡味自营店订单" + order)).contains("项目分成\n"));
        // 2 % of ¥32 gives the +0.64 that ends the cashback row, both in the bill and on the
        // cashback screen.
        assertTrue(Drive.text(Drive.row(bill, "订单" + order + "返现")).endsWith("+0.64\n"));
        Drive.tap(wallet.findViewById(R.id.tv_wallet_cashback));
        ViewGroup cashback = (ViewGroup) Drive.next(WalletCashbackActivity.class).findViewById(R.id.recycle_view);
        assertTrue(Drive.text(Drive.row(cashback, "订单" + order + "返现")).endsWith("+0.64\n"));

        Drive.tap(wallet.findViewById(R.id.ll5));
        View projectShares = Drive.next(WalletEarningsActivity.class).getWindow().getDecorView();
        Drive.shows(projectShares, "乡味自营店订单" + order + "\n" + order);
        // The project-share list pairs the order total with its 3 % share: ¥32, then ¥0.96.
        assertTrue(Drive.text(projectShares).contains("¥32\n¥0.96\n"));

        Drive.tap(tab.findViewById(R.id.btn_project));
        ProjectActivity projects = Drive.next(ProjectActivity.class);
        View card = Drive.row((ViewGroup) projects.findViewById(R.id.recycle_view), "乡味自营店");
        // The card must show a monthly sales count of at least 1, a sales amount starting with a
        // digit and a total count of at least 1; the assertion message prints the card on failure.
        assertTrue(Drive.text(card), Drive.text(card).matches("(?s)乡味自营店\n本月销售：[1-9]\\d*\n本月销售额：\\d.*总销量：[1-9].*"));
        Drive.pullUp(projects.findViewById(R.id.refresh_layout));
        Drive.tap(card);
        ProjectInfoActivity project = Drive.next(ProjectInfoActivity.class);
        // The project's sales list has a row for this order with the product and the order ID, and
        // its share column gives the same 0.96.
        View sale = Drive.row((ViewGroup) project.findViewById(R.id.recycle_view), order);
        assertTrue(Drive.text(sale), Drive.text(sale).contains("新米年糕 2kg\n" + order));
        assertEquals("0.96", ((TextView) sale.findViewById(R.id.tv_fan_price)).getText().toString());
    }

    @Test
    public void thePromoterEarnsCommissionOnHisUsersOrder() throws Exception {
        String order = Income.order();
        View other = Mine.tab("13814000202");
        // Income.promote works on another user's account screen; that user logs out before the
        // promoter logs in.
        Income.promote(Mine.account(other));
        Mine.logout(other);
        View tab = Mine.tab(Income.PROMOTER);
        Drive.tap(tab.findViewById(R.id.btn_wallet));
        MyWalletActivity wallet = Drive.next(MyWalletActivity.class);
        // 5 % commission on ¥32 is 1.6, and the promoter's total, market-manager sum and
        // withdrawable balance all read it.
        Drive.shows(wallet.findViewById(R.id.tv_total_price), "1.6");
        assertEquals("1.6", ((TextView) wallet.findViewById(R.id.tv_market_manager)).getText().toString());
        assertEquals("1.6", ((TextView) wallet.findViewById(R.id.tv_can_withdraw)).getText().toString());

        Drive.tap(wallet.findViewById(R.id.tv_wallet_commission));
        WalletCommissionActivity commission = Drive.next(WalletCommissionActivity.class);
        assertTrue(Drive.text(Drive.row((ViewGroup) commission.findViewById(R.id.recycle_view), order)).contains("推广佣金\n"));
        Drive.shows(commission.findViewById(R.id.tv_expenditure), "收入：￥1.6");

        Drive.tap(wallet.findViewById(R.id.ll4));
        View earnings = Drive.next(WalletEarningsActivity.class).getWindow().getDecorView();
        Drive.shows(earnings, order + "\n");
        // The earnings list pairs the ¥32 order total with the ¥1.6 commission.
        assertTrue(Drive.text(earnings).contains("¥32\n¥1.6\n"));

        Drive.tap(tab.findViewById(R.id.btn_project));
        // A promoter who is not a supervisor gets a toast instead of the project screen.
        Drive.toast("您还没有成为主管!");
        Drive.tap(tab.findViewById(R.id.btn_market));
        MarketActivity market = Drive.next(MarketActivity.class);
        // The market list shows the ordering user; tapping its detail button expands the row to
        // show the product line with quantity 1.
        View user = Drive.row((ViewGroup) market.findViewById(R.id.market_recycler), "用户0001");
        Drive.tap(user.findViewById(R.id.tv_detail));
        Drive.shows(user, "新米年糕 2kg 2kg\nx 1\n");
    }

    @Test
    public void thePromoterWithdrawsHisCommission() throws Exception {
        Income.order();
        View tab = Mine.tab(Income.PROMOTER);
        Drive.tap(tab.findViewById(R.id.btn_wallet));
        MyWalletActivity wallet = Drive.next(MyWalletActivity.class);
        Drive.tap(wallet.findViewById(R.id.tv_wallet_withdraw));
        // Withdrawing before real-name verification shows a dialog, and its confirm button leads
        // to certification.
        Drive.tap(Mine.dialog().findViewById(R.id.tv_sure));
        Mine.verify(Drive.next(CertificationActivity.class));

        // After verification, the wallet is opened again from a fresh main screen.
        tab = Mine.tab(Drive.start());
        Drive.tap(tab.findViewById(R.id.btn_wallet));
        wallet = Drive.next(MyWalletActivity.class);
        Drive.shows(wallet.findViewById(R.id.tv_can_withdraw), "1.6");
        Drive.tap(wallet.findViewById(R.id.tv_wallet_withdraw));
        CashActivity cash = Drive.next(CashActivity.class);
        // The fee is 0.6 % of the amount: on 1.6 that is 0.0096, which the bill row at the end
        // shows as ¥0.01.
        Drive.shows(cash.findViewById(R.id.tv_message), "提现手续费为提现金额的0.6%");
        Drive.tap(cash.findViewById(R.id.tv_commit));
        Drive.toast("请输入账号");
        ((EditText) cash.findViewById(R.id.ed_acount)).setText("6222000011112222");
        ((EditText) cash.findViewById(R.id.ed_name)).setText("周八");
        ((EditText) cash.findViewById(R.id.ed_price)).setText("100");
        // With no pay password set yet, the first commit first asks for one to be set.
        Drive.tap(cash.findViewById(R.id.tv_commit));
        Dialog set = Mine.dialog(R.id.my_psw);
        ((EditText) set.findViewById(R.id.my_psw)).setText("111111");
        Drive.tap(set.findViewById(R.id.tv_ok));
        Drive.toast("设置完成");

        Dialog pay = Mine.dialog(R.id.tv_forget_pass);
        Drive.tap(pay.findViewById(R.id.tv_forget_pass));
        Dialog forgot = Mine.dialog(R.id.ed_code);
        ((EditText) forgot.findViewById(R.id.ed_phone)).setText(Income.PROMOTER);
        // Counts the SMS codes already sent, so the check below proves that this tap sent exactly
        // one more.
        int sent = Mine.codes(Income.PROMOTER);
        Drive.tap(forgot.findViewById(R.id.tv_get_code));
        Drive.toast("发送成功");
        assertEquals(sent + 1, Mine.codes(Income.PROMOTER));
        ((EditText) forgot.findViewById(R.id.ed_code)).setText(StandIn.smsCode(Income.PROMOTER));
        ((EditText) forgot.findViewById(R.id.my_psw)).setText("222222");
        Drive.tap(forgot.findViewById(R.id.tv_ok));
        Drive.toast("修改成功");

        ((EditText) pay.findViewById(R.id.my_psw)).setText("222222");
        Drive.tap(pay.findViewById(R.id.tv_ok));
        // 100 exceeds the 1.6 available, so even the right password ends in a balance toast;
        // tv_all then fills in the whole 1.6.
        Drive.toast("可提现余额不足");
        Drive.tap(cash.findViewById(R.id.tv_all));
        assertEquals("1.6", ((EditText) cash.findViewById(R.id.ed_price)).getText().toString());
        Drive.tap(cash.findViewById(R.id.tv_commit));
        pay = Mine.dialog(R.id.tv_forget_pass);
        ((EditText) pay.findViewById(R.id.my_psw)).setText("222222");
        Drive.tap(pay.findViewById(R.id.tv_ok));
        // Withdrawing everything leaves 0.0, and the bill gains a -1.6 row naming the account, the
        // holder and the fee.
        Drive.toast("提现成功");
        Drive.next(CashSuccessActivity.class);
        Drive.shows(wallet.findViewById(R.id.tv_can_withdraw), "0.0");

        Drive.tap(wallet.findViewById(R.id.tv_wallet_bill));
        View row = Drive.row((ViewGroup) Drive.next(WalletDetailActivity.class).findViewById(R.id.recycle_view), "提现到6222000011112222（周八），手续费¥0.01");
        assertTrue(Drive.text(row), Drive.text(row).endsWith("-1.6\n"));
    }
}
