/*
 * Drives the messages that one paid and shipped order produces through each screen that lists
 * them. The buyer sets a pay password and buys, and StandIn.ship ships the order. The test then
 * reads the message center behind the first bottom tab, followed by the message tab's own list,
 * its logistics list and its system list. In each it checks that a row opens the right screen with
 * the order ID or the notice address. It ends by checking that a built-and-destroyed message
 * center leaves the count of rongCount receivers as it was.
 */
package com.obmelio.jiuzhounongji.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.obmelio.jiuzhounongji.Drive;
import com.obmelio.jiuzhounongji.MainActivity;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.add.LogisticsNewsActivity;
import com.obmelio.jiuzhounongji.add.SystemInformationActivity;
import com.obmelio.jiuzhounongji.home.MessageFragment;
import com.obmelio.jiuzhounongji.home.message.MessageListActivity;
import com.obmelio.jiuzhounongji.home.message.MessageWebActivity;
import com.obmelio.jiuzhounongji.order.OrderInfoActivity;
import com.obmelio.jiuzhounongji.order.Shopper;
import com.obmelio.jiuzhounongji.order.TrackPackActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;

/** The messages of an order the seeded buyer pays and the seller ships, and the platform's notice. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    /**
     * Drive.settle runs after every test, so work a test leaves pending is run out before the next
     * one starts.
     */
    @After
    public void settle() {
        Drive.settle();
    }

    @Test
    public void theMessagesOfAShippedOrderAndANotice() throws Exception {
        MainActivity main = Drive.login(Income.BUYER);
        Shopper.payPassword(main);
        String order = Income.buy(main);
        StandIn.ship(order);

        Drive.tap(((ViewGroup) main.findViewById(R.id.tl_2)).getChildAt(0));
        Drive.tap(main.findViewById(R.id.im_right));
        MessageListActivity center = Drive.next(MessageListActivity.class);
        ViewGroup all = (ViewGroup) center.findViewById(R.id.message_list);
        // The paid row's text carries the order ID and the ¥32 total, so it can only match this
        // test's order.
        Drive.tap(Drive.row(all, "订单 " + order + " 已付款 ¥32"));
        assertEquals(order, Drive.next(OrderInfoActivity.class).getIntent().getStringExtra("OrderID"));
        ((RecyclerView) all).scrollToPosition(((RecyclerView) all).getAdapter().getItemCount() - 1);
        Drive.tap(Drive.row(all, "山货小铺上新了农家土蜂蜜"));
        MessageWebActivity notice = Drive.next(MessageWebActivity.class);
        assertEquals("新品上架", ((TextView) notice.findViewById(R.id.tv_title)).getText().toString());
        // The shadow's last loaded URL shows that the page actually went into the WebView, not
        // only that an address reached the screen.
        assertEquals("https://api.shop.example/notice/1.html", shadowOf((WebView) notice.findViewById(R.id.id_messageweb_web)).getLastLoadedUrl());

        Drive.tap(((ViewGroup) main.findViewById(R.id.tl_2)).getChildAt(3));
        // Keeps the view of the last MessageFragment the fragment manager lists; if there is none,
        // tab stays null and the lookup below throws.
        View tab = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            tab = fragment instanceof MessageFragment ? fragment.getView() : tab;
        }
        ViewGroup messages = (ViewGroup) tab.findViewById(R.id.msg_recyclerview);
        Drive.tap(Drive.row(messages, "订单已发货").findViewById(R.id.lv_item));
        assertEquals(order, Drive.next(TrackPackActivity.class).getIntent().getStringExtra("OrderID"));

        Drive.tap(tab.findViewById(R.id.tv_logistics_news));
        ViewGroup logistics = (ViewGroup) Drive.next(LogisticsNewsActivity.class).findViewById(R.id.recycler);
        View shipped = Drive.row(logistics, "订单已发货");
        // The shipped message must be the first row of the logistics list, and payment messages
        // must stay out of it; the assertion message prints the list's text on failure.
        assertEquals(shipped, logistics.getChildAt(0));
        assertTrue(Drive.text(logistics), !Drive.text(logistics).contains("支付成功"));
        Drive.tap(shipped.findViewById(R.id.lv_item));
        assertEquals(order, Drive.next(TrackPackActivity.class).getIntent().getStringExtra("OrderID"));

        Drive.tap(tab.findViewById(R.id.tv_system_information));
        ViewGroup system = (ViewGroup) Drive.next(SystemInformationActivity.class).findViewById(R.id.recycler);
        Drive.tap(Drive.row(system, "系统通知").findViewById(R.id.lv_item));
        assertEquals("https://api.shop.example/notice/1.html", Drive.next(MessageWebActivity.class).getIntent().getStringExtra("url"));
        // The system list holds the platform notice but not the shipping message, which only the
        // logistics list may show.
        assertTrue(Drive.text(system), !Drive.text(system).contains("订单已发货"));

        // Counts the rongCount receivers, then builds and destroys a message center; equal counts
        // mean whatever receiver it registers is unregistered again.
        int listening = shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("rongCount")).size();
        Robolectric.buildActivity(MessageListActivity.class).setup().destroy();
        assertEquals(listening, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent("rongCount")).size());
    }
}
