/*
 * Checks the product detail screen: price, stock and comments, the favourite toggle, the spec
 * popup adding to the cart or buying now, sharing, chat, the shop page and the jump to the cart.
 * The open helper taps a product in the home grid and waits until the detail screen shows that
 * name. The popup helper reads the content view of the latest popup window, so it only works after
 * the tap that opens the spec popup; it is read afresh for each lookup rather than kept. Each
 * logged-in test uses its own phone number.
 */
package com.obmelio.jiuzhounongji.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.obmelio.jiuzhounongji.Drive;
import com.obmelio.jiuzhounongji.MainActivity;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.home.shop.ShopActivity;
import com.obmelio.jiuzhounongji.shopcar.MyShopCarFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class ProductJobsTest {

    @After
    public void settle() {
        Drive.settle();
    }

    /** Opens the product that the home grid shows under name, from the given home screen. */
    static ProductDetailActivity open(MainActivity main, String name) {
        Drive.tap(Drive.row((ViewGroup) main.findViewById(R.id.product_list), name).findViewById(R.id.lv_item));
        ProductDetailActivity detail = Drive.next(ProductDetailActivity.class);
        Drive.shows(detail.findViewById(R.id.tv_product_name), name);
        return detail;
    }

    /** The spec popup's view. */
    static View popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** The details the stand-in holds for the product, and its comments by filter. */
    @Test
    public void detailsAndComments() {
        ProductDetailActivity detail = open(Drive.start(), "东北大米 5kg");
        View page = detail.getWindow().getDecorView();
        String shown = Drive.text(page);
        // The screen text is passed as the assertion message, so a failure prints everything
        // shown.
        assertTrue(shown, shown.contains("¥ 59.9") && shown.contains("剩余库存：280") && shown.contains("销量：10件")
                && shown.contains("免运费") && shown.contains("返 ¥ 5.0") && shown.contains("赚 ¥ 2.0"));
        Drive.tap(detail.findViewById(R.id.lv_comment_details));
        // 好评 followed by its count (1) on the next line confirms one positive comment, whose text
        // the list then holds.
        Drive.shows(page, "好评\n（1）");
        ViewGroup comments = (ViewGroup) detail.findViewById(R.id.comment_recycler);
        Drive.row(comments, "很好，还会再买");
        Drive.tap(detail.findViewById(R.id.tv_evaluation_poor));
        // The poor-rating filter leaves the comment list with no children.
        assertEquals(0, comments.getChildCount());
    }

    /** The favourite button keeps the product in the user's favourites, and a second tap takes it out. */
    @Test
    public void favouriteAndBack() throws Exception {
        ProductDetailActivity detail = open(Drive.login("13812000010"), "压榨花生油 5L");
        // The button is kept in a final local so the anonymous Callable can read it.
        final View tvCollect = detail.findViewById(R.id.tv_collect);
        Drive.tap(detail.findViewById(R.id.ll_collect));
        Drive.shows(detail.findViewById(R.id.tv_collect), "已收藏");
        assertTrue(Drive.api("/api/Home/Collections?type=2").contains("压榨花生油 5L"));
        Drive.tap(detail.findViewById(R.id.ll_collect));
        // The text read from the button ends with a newline, which is why the expected value is
        // 收藏\n.
        Drive.until("the button to say 收藏", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Drive.text(tvCollect).equals("收藏\n");
            }
        });
        assertFalse(Drive.api("/api/Home/Collections?type=2").contains("压榨花生油 5L"));
    }

    /** The spec and quantity picked go into the cart, one level or two; the cart tab shows them. */
    @Test
    public void pickedSpecAndQuantityGoToTheCart() throws Exception {
        MainActivity main = Drive.login("13812000011");
        // Asking the API for 121 of spec p2s1 is refused with 库存不足 (insufficient stock) before any
        // UI step.
        assertTrue(Drive.api("/api/Home/AddToShoppingCart?ID=p2s1&Quantity=121").contains("库存不足"));
        ProductDetailActivity detail = open(main, "东北大米 5kg");
        Drive.tap(detail.findViewById(R.id.ll_add));
        // The quantity starts at 1, so pressing minus right away is refused with a toast.
        Drive.tap(popup().findViewById(R.id.tv_sub));
        Drive.toast("不能再减少了");
        // After choosing 10kg, two plus taps take the quantity from 1 to 3, which the cart row
        // later shows next to ￥109.0.
        Drive.tap(Drive.row((ViewGroup) popup().findViewById(R.id.type_list), "10kg"));
        Drive.tap(popup().findViewById(R.id.tv_add));
        Drive.tap(popup().findViewById(R.id.tv_add));
        Drive.tap(popup().findViewById(R.id.tv_add_cart));
        Drive.toast("添加成功");
        // The cart count reads 1 after the rice and 2 after the tea's gift box is added.
        Drive.shows(detail.findViewById(R.id.tv_prodcut_num), "1");
        // The first detail screen is finished by hand before the second product is opened.
        detail.finish();
        detail = open(main, "高山云雾绿茶 250g");
        // lv_type opens the same spec popup, where the tea's spec is 礼盒 (gift box).
        Drive.tap(detail.findViewById(R.id.lv_type));
        Drive.tap(Drive.row((ViewGroup) popup().findViewById(R.id.type_list), "礼盒"));
        Drive.tap(popup().findViewById(R.id.tv_add_cart));
        Drive.shows(detail.findViewById(R.id.tv_prodcut_num), "2");
        Drive.tap(detail.findViewById(R.id.lv_shop_car));
        ViewGroup cart = (ViewGroup) main.findViewById(R.id.id_viewPager);
        View rice = Drive.row(cart, "东北大米 5kg");
        assertTrue(Drive.text(rice), Drive.text(rice).contains("规格：10kg\n￥109.0\n－\n3"));
        assertTrue(Drive.text(cart), Drive.text(cart).contains("￥268.0"));
        // Jumping to the cart closes the detail screen.
        assertTrue(detail.isFinishing());
    }

    /** Buy now opens the checkout with the product, the spec and the quantity picked. */
    @Test
    public void buyNowOpensTheCheckout() {
        ProductDetailActivity detail = open(Drive.login("13812000012"), "东北大米 5kg");
        Drive.tap(detail.findViewById(R.id.ll_add));
        // Choosing 10kg at ￥109.0 and pressing plus once gives quantity 2, so the checkout shows 2
        // × 109 = ¥218.
        Drive.tap(Drive.row((ViewGroup) popup().findViewById(R.id.type_list), "10kg"));
        Drive.tap(popup().findViewById(R.id.tv_add));
        Drive.tap(popup().findViewById(R.id.tv_to_pay));
        CreateOrderActivity order = Drive.next(CreateOrderActivity.class);
        Drive.shows(order.getWindow().getDecorView(), "¥218");
        assertTrue(Drive.text(order.getWindow().getDecorView()).contains("东北大米 5kg\n规格：10kg"));
    }

    /** Sharing fetches the product's QR image, with the user's invite code, for the share panel. */
    @Test
    public void shareFetchesTheQrImage() throws Exception {
        ProductDetailActivity detail = open(Drive.login("13812000013"), "东北大米 5kg");
        String info = Drive.api("/api/User/Info");
        // The offset 18 is the length of "SelfInviteCode":" including its quotes and colon, and
        // the next 6 characters are the user's invite code.
        final String code = info.substring(info.indexOf("\"SelfInviteCode\":\"") + 18).substring(0, 6);
        Drive.settle(); // the screen's own User/Info answer, which the share waits for, has landed
        Drive.tap(detail.findViewById(R.id.ll_share));
        // The encoded path is /goods/goodsInfor/goodsInfor?id=p1&code=<invite code>, so sharing
        // from this screen carries the user's code.
        Shop.asked("GET /api/C_Tool/GetWxaQrCode?path=%2Fgoods%2FgoodsInfor%2FgoodsInfor%3Fid%3Dp1%26code%3D" + code);
        Shop.asked("GET /qr/");
        Drive.toast("分享失败");
    }

    /** Chat with the shop's manager, the shop's page, and the cart, from which back returns to the product. */
    @Test
    public void chatShopAndCart() {
        MainActivity main = Drive.login("13812000014");
        ProductDetailActivity detail = open(main, "东北大米 5kg");
        Drive.tap(detail.findViewById(R.id.lv_customer_service));
        // Chat from a product goes to the shop's manager, which the log records as send to
        // seller1.
        assertTrue(ShadowLog.getLogsForTag("RongIM").toString().contains("send to seller1"));
        Drive.tap(detail.findViewById(R.id.ll_shop));
        ShopActivity shop = Drive.next(ShopActivity.class);
        assertEquals("乡味自营店", Drive.text(shop.findViewById(R.id.tv_title)).trim());
        Drive.tap(detail.findViewById(R.id.lv_shop_car));
        Drive.until("the cart tab", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.getSupportFragmentManager().findFragmentById(R.id.id_viewPager) instanceof MyShopCarFragment
                        && main.findViewById(R.id.id_viewPager).isShown() && detail.isFinishing();
            }
        });
        // A volume-up press comes first, then a full back press. Back from the cart tab reopens
        // the product detail instead of showing the 再按一次退出应用 exit prompt.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        Drive.shows(Drive.next(ProductDetailActivity.class).findViewById(R.id.tv_product_name), "东北大米 5kg");
        assertFalse(ShadowToast.showedToast("再按一次退出应用")); // the volume key opened nothing
        assertFalse(main.isFinishing());
    }
}
