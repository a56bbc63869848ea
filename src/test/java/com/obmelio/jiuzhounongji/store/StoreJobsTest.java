/*
 * Robolectric tests of the category tab of an app started with Drive.start. One test picks
 * categories in the left list and checks the right product list, including after a pull up. It
 * then checks that home's more button brings back the brand row. The other test opens a brand from
 * the brand row and checks its sorting and the request sent for it. Both find rows by their
 * visible text and check the id extra passed to ProductDetailActivity.
 */
package com.obmelio.jiuzhounongji.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.obmelio.jiuzhounongji.Drive;
import com.obmelio.jiuzhounongji.MainActivity;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.add.BrandWallDetailsActivity;
import com.obmelio.jiuzhounongji.home.ProductDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {

    @After
    public void settle() {
        Drive.settle();
    }

    /** The category tab of a started app. */
    private static View categoryTab() {
        MainActivity main = Drive.start();
        Drive.tap(((ViewGroup) main.findViewById(R.id.tl_2)).getChildAt(1));
        // The tab's views belong to StoreFragment, so it is found by class among the activity's
        // fragments; the test fails if none is there.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StoreFragment) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no category tab");
    }

    /** A category lists its products, from its first page after another's pull up; a card opens its product; home's more shops brings back the brands. */
    @Test
    public void categoryListsItsProducts() {
        final View tab = categoryTab();
        ListView types = (ListView) tab.findViewById(R.id.type_list);
        ViewGroup products = (ViewGroup) tab.findViewById(R.id.product_list);
        View snacks = Drive.row(types, "零食");
        // Uses the row's real position, as a tap on a ListView row would.
        types.performItemClick(snacks, types.getPositionForView(snacks), 0);
        Drive.row(products, "即食海苔 10包");
        // A pull up on snacks comes before the switch, so seafood must still start from its own
        // first page, with no rice left over from before.
        Drive.pullUp(tab.findViewById(R.id.refresh_layout));
        View seafood = Drive.row(types, "海鲜");
        types.performItemClick(seafood, types.getPositionForView(seafood), 0);
        View fish = Drive.row(products, "舟山带鱼 1kg");
        assertFalse(Drive.text(products).contains("东北大米 5kg"));
        Drive.tap(fish.findViewById(R.id.ll_item));
        assertEquals("p6", Drive.next(ProductDetailActivity.class).getIntent().getStringExtra("id"));

        // The tab view's context is the main activity.
        final MainActivity main = (MainActivity) tab.getContext();
        Drive.tap(((ViewGroup) main.findViewById(R.id.tl_2)).getChildAt(0));
        Drive.tap(main.findViewById(R.id.im_more)); // more shops: the category tab, back on its brand row
        // Polls because the brand row shows only once the switch back to the category tab has
        // happened.
        Drive.until("the brand row", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tab.findViewById(R.id.brand_list).isShown();
            }
        });
    }

    /** The brand wall opens a brand's products, sorted; a row opens its product. */
    @Test
    public void brandWallListsABrandsProducts() throws Exception {
        View tab = categoryTab();
        Drive.tap(Drive.row((ViewGroup) tab.findViewById(R.id.brand_list), "山野记").findViewById(R.id.lv_item));
        BrandWallDetailsActivity brand = Drive.next(BrandWallDetailsActivity.class);
        assertEquals("山野记", Drive.text(brand.findViewById(R.id.tv_title)).trim());
        ViewGroup list = (ViewGroup) brand.findViewById(R.id.product_list);
        Drive.row(list, "高山云雾绿茶 250g");
        // The lv_general sort puts 民族刺绣香囊 first.
        Drive.tap(brand.findViewById(R.id.lv_general));
        Drive.shows(list.getChildAt(0), "民族刺绣香囊");
        assertFalse(Drive.text(list).contains("东北大米 5kg"));
        Drive.tap(brand.findViewById(R.id.tv_score));
        Drive.settle();
        // The score sort is checked by its request: (?s) lets the pattern span the whole log, and
        // [^\n]* keeps OrderType=9 on the same line as GetProdOfBrand.
        assertTrue(Drive.log().matches("(?s).*GetProdOfBrand[^\\n]*OrderType=9.*"));
        Drive.tap(Drive.row(list, "农家土蜂蜜 500g").findViewById(R.id.re_item));
        assertEquals("p4", Drive.next(ProductDetailActivity.class).getIntent().getStringExtra("id"));
    }
}
