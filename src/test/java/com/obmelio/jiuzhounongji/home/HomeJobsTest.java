/*
 * Exercises the home screen's entry points: the banner, the activity grid, the selling list and
 * product grid, the category signs, the hot-sale windows, a banner's shop list, customer service,
 * village goods, and the community and more buttons. Each test starts the app with Drive.start or
 * Drive.login and taps a view found by ID or by the row that shows a product name. It then checks
 * the outcome: most often the "id" extra of the activity Drive.next returns, otherwise a toast, a
 * request the backend saw through Shop.asked, or a log line.
 */
package com.obmelio.jiuzhounongji.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;

import com.obmelio.jiuzhounongji.Drive;
import com.obmelio.jiuzhounongji.MainActivity;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.add.GiftAreaActivity;
import com.obmelio.jiuzhounongji.add.HotSaleNowActivity;
import com.obmelio.jiuzhounongji.add.ShopProductListActivity;
import com.obmelio.jiuzhounongji.add.VillageGoodsActivity;
import com.obmelio.jiuzhounongji.mass.MassMainActivity;
import com.obmelio.jiuzhounongji.store.StoreFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @After
    public void settle() {
        Drive.settle();
    }

    /** Each entry of the feed opens what it shows. */
    @Test
    public void feedEntriesOpenTheirProducts() {
        MainActivity main = Drive.start();
        ViewGroup feed = (ViewGroup) main.findViewById(R.id.id_viewPager);
        Drive.shows(feed, "东北大米 5kg");
        // The banner's pager is the first child of convenient_banner. Shop.bannerPage picks a page
        // by index; page 0 opens product p1, and page 1 opens a shop list.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.convenient_banner)).getChildAt(0);
        Drive.tap(Shop.bannerPage(banner, 0));
        assertEquals("p1", Drive.next(ProductDetailActivity.class).getIntent().getStringExtra("id"));
        GridView activities = (GridView) main.findViewById(R.id.brand_list);
        // The activity grid is a GridView, so its first cell is clicked through performItemClick
        // at position 0 rather than tapped, and it opens p3.
        activities.performItemClick(activities.getChildAt(0), 0, 0);
        assertEquals("p3", Drive.next(ProductDetailActivity.class).getIntent().getStringExtra("id"));
        // Requiring more than one item shows the selling list holds more than the single product
        // tapped next.
        assertTrue(((RecyclerView) main.findViewById(R.id.selling_recycler)).getAdapter().getItemCount() > 1);
        Drive.tap(Drive.row((ViewGroup) main.findViewById(R.id.selling_recycler), "东北大米 5kg").findViewById(R.id.lv_item));
        assertEquals("p1", Drive.next(ProductDetailActivity.class).getIntent().getStringExtra("id"));
        Drive.tap(Drive.row((ViewGroup) main.findViewById(R.id.product_list), "压榨花生油 5L").findViewById(R.id.lv_item));
        Drive.shows(Drive.next(ProductDetailActivity.class).findViewById(R.id.tv_product_name), "压榨花生油 5L");
    }

    /** The heart of the home grid and of the village goods grid keeps the product in the user's favourites. */
    @Test
    public void heartsKeepFavourites() throws Exception {
        MainActivity main = Drive.login("13812000001");
        // The heart is looked up again after the toast instead of reusing the first view, because
        // the row may have been rebound with a new icon.
        ImageView heart = (ImageView) Drive.row((ViewGroup) main.findViewById(R.id.product_list), "压榨花生油 5L").findViewById(R.id.iv_good_like);
        Drive.tap(heart);
        Drive.toast("操作成功");
        heart = (ImageView) Drive.row((ViewGroup) main.findViewById(R.id.product_list), "压榨花生油 5L").findViewById(R.id.iv_good_like);
        // The icon is compared by the resource it was created from;
        // goods_details_collection_selected is the favourite state.
        assertEquals(R.mipmap.goods_details_collection_selected, shadowOf(heart.getDrawable()).getCreatedFromResId());
        Drive.tap(main.findViewById(R.id.lv_village_goods));
        VillageGoodsActivity village = Drive.next(VillageGoodsActivity.class);
        final ViewGroup grid = (ViewGroup) village.findViewById(R.id.product_list);
        Drive.tap(Drive.row(grid, "野生香菇干 250g").findViewById(R.id.iv_good_like));
        // In the village grid no toast is awaited; the test waits for the selected icon itself.
        Drive.until("the grid to show the favourite", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                ImageView heart = (ImageView) Drive.row(grid, "野生香菇干 250g").findViewById(R.id.iv_good_like);
                return shadowOf(heart.getDrawable()).getCreatedFromResId() == R.mipmap.goods_details_collection_selected;
            }
        });
        // The favourites list is passed as the assertion message, so a failure prints it. Both
        // products must appear, even though they were added from two different grids.
        String favourites = Drive.api("/api/Home/Collections?type=2");
        assertTrue(favourites, favourites.contains("压榨花生油 5L") && favourites.contains("野生香菇干 250g"));
    }

    /** A sign entry lists its category's products, sorted by the header tapped. */
    @Test
    public void signEntryListsItsCategory() {
        MainActivity main = Drive.start();
        Drive.shows(main.findViewById(R.id.tv_dry_goods), "干货"); // the signs have come: the labels are the stand-in's
        // The lv_drink sign opens GiftAreaActivity titled with its category name.
        Drive.tap(main.findViewById(R.id.lv_drink));
        GiftAreaActivity area = Drive.next(GiftAreaActivity.class);
        assertEquals("茶饮酒水", Drive.text(area.findViewById(R.id.tv_title)).trim());
        ViewGroup list = (ViewGroup) area.findViewById(R.id.product_list);
        Drive.row(list, "高山云雾绿茶 250g");
        // Tapping the price header re-sorts the list and puts the yellow wine at the top.
        Drive.tap(area.findViewById(R.id.lv_price));
        Drive.shows(list.getChildAt(0), "黄酒 500ml×6");
        Drive.tap(Drive.row(list, "高山云雾绿茶 250g").findViewById(R.id.re_item));
        assertEquals("p3", Drive.next(ProductDetailActivity.class).getIntent().getStringExtra("id"));
    }

    /** The grain-and-oil entry lists only its black-five products. */
    @Test
    public void grainAndOilListsBlackFiveProducts() {
        MainActivity main = Drive.start();
        // Waiting for the sign label first makes sure the signs have loaded before
        // lv_non_staple_food is tapped.
        Drive.shows(main.findViewById(R.id.tv_dry_goods), "干货");
        Drive.tap(main.findViewById(R.id.lv_non_staple_food));
        GiftAreaActivity area = Drive.next(GiftAreaActivity.class);
        ViewGroup list = (ViewGroup) area.findViewById(R.id.product_list);
        Drive.row(list, "东北大米 5kg");
        Drive.row(list, "压榨花生油 5L");
        // The rice cake's absence shows the list is filtered to the category, not the whole
        // catalogue.
        assertFalse(Drive.text(list).contains("新米年糕 2kg"));
    }

    /** The home marquee shows the hot-sale windows; each lists its products; the trailing placeholder only says to wait. */
    @Test
    public void hotSaleWindowsListTheirProducts() {
        MainActivity main = Drive.start();
        // The marquee lists each window as a start time and an end time; these checks take the
        // 10:00 start and the 12:00 end.
        Drive.shows(main.findViewById(R.id.marqueeView), "日10:00 至 ");
        assertTrue(Drive.text(main.findViewById(R.id.marqueeView)).contains("日12:00"));
        Drive.tap(main.findViewById(R.id.tv_hot_sale));
        HotSaleNowActivity hot = Drive.next(HotSaleNowActivity.class);
        ViewGroup times = (ViewGroup) hot.findViewById(R.id.banner_recycler);
        ViewGroup list = (ViewGroup) hot.findViewById(R.id.hot_recycler);
        Drive.row(list, "手工红薯干 400g");
        // Tapping the 14:00 window replaces the list: that window's product appears and the
        // earlier window's product is gone.
        Drive.tap(Drive.row(times, "14:00").findViewById(R.id.lv_item));
        Drive.row(list, "舟山带鱼 1kg");
        assertFalse(Drive.text(list).contains("手工红薯干 400g"));
        Drive.tap(Drive.row(list, "舟山带鱼 1kg").findViewById(R.id.re_item));
        assertEquals("p6", Drive.next(ProductDetailActivity.class).getIntent().getStringExtra("id"));
        // The last window entry, 敬请期待, lists no products and only shows a toast.
        Drive.tap(Drive.row(times, "敬请期待").findViewById(R.id.lv_item));
        Drive.toast("- 敬请期待 -");
    }

    /** A banner's shop list, sorted; the share icon of a product row fetches the QR image for the share panel. */
    @Test
    public void bannerShopListSortsAndShares() {
        MainActivity main = Drive.login("13812000002");
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.convenient_banner)).getChildAt(0);
        Drive.shows(main.findViewById(R.id.product_list), "东北大米 5kg");
        Drive.tap(Shop.bannerPage(banner, 1));
        ShopProductListActivity shop = Drive.next(ShopProductListActivity.class);
        assertEquals("山货小铺", Drive.text(shop.findViewById(R.id.tv_title)).trim());
        ViewGroup list = (ViewGroup) shop.findViewById(R.id.product_list);
        Drive.row(list, "高山云雾绿茶 250g");
        // Sorting by price puts the embroidered sachet first.
        Drive.tap(shop.findViewById(R.id.lv_price));
        Drive.shows(list.getChildAt(0), "民族刺绣香囊");
        Drive.tap(Drive.row(list, "农家土蜂蜜 500g").findViewById(R.id.re_item));
        assertEquals("p4", Drive.next(ProductDetailActivity.class).getIntent().getStringExtra("id"));
        // The share icon asks the backend for a QR image of the URL-encoded path
        // /goods/goodsInfor/goodsInfor?id=p4, then fetches the image under /qr/. The share ends in
        // the 分享失败 toast.
        Drive.tap(Drive.row(list, "农家土蜂蜜 500g").findViewById(R.id.iv_share_it));
        Shop.asked("GET /api/C_Tool/GetWxaQrCode?path=%2Fgoods%2FgoodsInfor%2FgoodsInfor%3Fid%3Dp4");
        Shop.asked("GET /qr/");
        Drive.toast("分享失败");
    }

    /** Customer service hands the conversation to the chat kit. */
    @Test
    public void customerServiceOpensTheChat() {
        MainActivity main = Drive.start();
        Drive.tap(main.findViewById(R.id.lv_customer_service));
        // The RongIM log tag records which conversation screen was asked for.
        assertTrue(ShadowLog.getLogsForTag("RongIM").toString().contains("conversation screen for YOUR_CUSTOMER_SERVICE_ID"));
    }

    /** Village goods: the featured list and the grid; a row opens its product. */
    @Test
    public void villageGoodsListAndGrid() {
        MainActivity main = Drive.start();
        Drive.tap(main.findViewById(R.id.lv_village_goods));
        VillageGoodsActivity village = Drive.next(VillageGoodsActivity.class);
        ViewGroup featured = (ViewGroup) village.findViewById(R.id.recycler_season);
        Drive.row(featured, "高山云雾绿茶 250g");
        // The featured list holds the tea but not the dried sweet potato, which only the grid
        // below has.
        assertFalse(Drive.text(featured).contains("手工红薯干 400g"));
        View dried = Drive.row((ViewGroup) village.findViewById(R.id.product_list), "手工红薯干 400g");
        Drive.tap(dried.findViewById(R.id.lv_item));
        assertEquals("p5", Drive.next(ProductDetailActivity.class).getIntent().getStringExtra("id"));
    }

    /** The community entry opens its module; "more" switches to the category tab. */
    @Test
    public void communityAndMoreShops() {
        MainActivity main = Drive.start();
        // After the community module opens, main is still driven directly. im_more switches main's
        // pager to StoreFragment, and the wait also requires that pager to be shown.
        Drive.tap(main.findViewById(R.id.im_jijie));
        Drive.next(MassMainActivity.class);
        Drive.tap(main.findViewById(R.id.im_more));
        Drive.until("the category tab", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return main.getSupportFragmentManager().findFragmentById(R.id.id_viewPager) instanceof StoreFragment
                        && main.findViewById(R.id.id_viewPager).isShown();
            }
        });
    }
}
