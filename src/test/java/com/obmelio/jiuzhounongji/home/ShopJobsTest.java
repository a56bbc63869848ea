package com.obmelio.jiuzhounongji.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;

import com.obmelio.jiuzhounongji.Drive;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.add.ShopSearchActivity;
import com.obmelio.jiuzhounongji.home.shop.ShopActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    @After
    public void settle() {
        Drive.settle();
    }

    /** The shop page of the product shown under name on the home grid, reached from its detail. */
    private static ShopActivity shopOf(String phone, String name) {
        Drive.tap(ProductJobsTest.open(Drive.login(phone), name).findViewById(R.id.ll_shop));
        return Drive.next(ShopActivity.class);
    }

    /** The shop page lists the shop's products; a heart keeps one in the favourites, 收藏 the shop; a product opens from the shop. */
    @Test
    public void shopPageListsItsProducts() throws Exception {
        ShopActivity shop = shopOf("13812000020", "东北大米 5kg");
        ViewGroup grid = (ViewGroup) shop.findViewById(R.id.product_grid);
        Drive.tap(Drive.row(grid, "黄酒 500ml×6").findViewById(R.id.iv_good_like));
        Drive.toast("操作成功");
        assertTrue(Drive.api("/api/Home/Collections?type=2").contains("黄酒 500ml×6"));
        Drive.tap(shop.findViewById(R.id.tv_right));
        Drive.toast("操作成功");
        assertTrue(Drive.api("/api/Home/Collections?type=1").contains("乡味自营店"));
        assertFalse(Drive.text(grid).contains("高山云雾绿茶 250g"));
        Drive.tap(Drive.row(grid, "新米年糕 2kg").findViewById(R.id.lv_item));
        ProductDetailActivity detail = Drive.next(ProductDetailActivity.class);
        Drive.shows(detail.findViewById(R.id.tv_product_name), "新米年糕 2kg");
        Drive.tap(detail.findViewById(R.id.ll_shop));
        assertTrue(detail.isFinishing());
    }

    /** The in-shop search finds the shop's products by keyword, kept past the last page; an empty keyword asks nothing. */
    @Test
    public void searchInsideTheShop() throws Exception {
        ShopActivity shop = shopOf("13812000021", "东北大米 5kg");
        Drive.tap(shop.findViewById(R.id.ll_search));
        ShopSearchActivity search = Drive.next(ShopSearchActivity.class);
        ViewGroup list = (ViewGroup) search.findViewById(R.id.product_list);
        Drive.tap(search.findViewById(R.id.tv_search));
        ((EditText) search.findViewById(R.id.ed_search_content)).setText("米");
        Drive.tap(search.findViewById(R.id.tv_search));
        Drive.row(list, "东北大米 5kg");
        Drive.row(list, "新米年糕 2kg");
        assertFalse(Drive.text(list).contains("黄酒"));
        assertFalse(Pattern.compile("keyword=(&|$)", Pattern.MULTILINE).matcher(Drive.log()).find());
        Drive.pullUp(search.findViewById(R.id.product_fresh));
        Drive.tap(Drive.row(list, "新米年糕 2kg").findViewById(R.id.lv_item));
        assertEquals(1, Drive.next(ProductDetailActivity.class).getIntent().getIntExtra("type", 0));
    }
}
