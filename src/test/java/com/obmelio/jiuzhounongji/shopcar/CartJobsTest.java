/*
 * Robolectric tests of the cart tab. Each test starts from a cart filled through the API with one
 * rice at 59.9 and two oils at 89, so the total with everything selected is 59.9 + 178 = 237.9.
 * Each test taps selections, quantities, edit mode or checkout and checks the total text on
 * screen. It then reads the cart back with lines() to see that the change reached the server. Each
 * test logs in with its own phone number, so carts never mix.
 */
package com.obmelio.jiuzhounongji.shopcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obmelio.jiuzhounongji.Drive;
import com.obmelio.jiuzhounongji.MainActivity;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.order.Shopper;
import com.obmelio.jiuzhounongji.home.CreateOrderActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.obmelio.jiuzhounongji.order.Shopper.api;
import static com.obmelio.jiuzhounongji.Drive.row;
import static com.obmelio.jiuzhounongji.Drive.shows;

@RunWith(RobolectricTestRunner.class)
public class CartJobsTest {

    @After
    public void settle() {
        Drive.settle();
    }

    /** Logs in, puts rice (59.9) and two oils (2 x 89) in the cart, and opens the cart tab. */
    private static MainActivity cart(String phone) {
        MainActivity main = Drive.login(phone);
        api("/api/Home/AddToShoppingCart?ID=p1&Quantity=1", null);
        api("/api/Home/AddToShoppingCart?ID=p2&Quantity=2", null);
        // Index 2 of the bottom tabs is the cart.
        Drive.tap(((ViewGroup) main.findViewById(R.id.tl_2)).getChildAt(2));
        // Waiting for the full total means both lines are loaded before any test taps.
        shows(main.findViewById(R.id.tv_total_price), "¥237.9");
        return main;
    }

    private static JSONArray lines() throws Exception {
        // Only the first shop's products; here both lines are in it, rice at index 0 and oil at
        // index 1.
        return ((JSONObject) api("/api/Home/ShoppingCart", null)).getJSONArray("Data").getJSONObject(0).getJSONArray("Products");
    }

    @Test
    public void showsTheLinesAndTheirTotalAndSelectingChangesIt() throws Exception {
        MainActivity main = cart("13813000001");
        ViewGroup list = (ViewGroup) main.findViewById(R.id.cart_list);
        assertTrue(Drive.text(row(list, "东北大米 5kg")).contains("规格：5kg"));
        // Unselecting oil removes 178 from the total, leaving rice's 59.9.
        Drive.tap(row(list, "压榨花生油 5L").findViewById(R.id.lv_item_select));
        shows(main.findViewById(R.id.tv_total_price), "¥59.9");
        // The selection is stored on the server too, not only on screen.
        assertFalse(lines().getJSONObject(1).getBoolean("IsSelected"));
        Drive.tap(main.findViewById(R.id.ll_all_select));
        shows(main.findViewById(R.id.tv_total_price), "¥237.9");
        assertTrue(lines().getJSONObject(1).getBoolean("IsSelected"));
    }

    @Test
    public void plusAndMinusChangeALinesQuantity() throws Exception {
        MainActivity main = cart("13813000002");
        ViewGroup list = (ViewGroup) main.findViewById(R.id.cart_list);
        // One more rice: 2 x 59.9 + 178 = 297.8.
        Drive.tap(row(list, "东北大米 5kg").findViewById(R.id.tv_add));
        shows(main.findViewById(R.id.tv_total_price), "¥297.8");
        assertEquals("2", ((TextView) row(list, "东北大米 5kg").findViewById(R.id.tv_product_count)).getText().toString());
        // One less oil: 119.8 + 89 = 208.8.
        Drive.tap(row(list, "压榨花生油 5L").findViewById(R.id.tv_sub));
        shows(main.findViewById(R.id.tv_total_price), "¥208.8");
        assertEquals(2, lines().getJSONObject(0).getInt("Quantity"));
        assertEquals(1, lines().getJSONObject(1).getInt("Quantity"));
    }

    @Test
    public void deletesTheLinesCheckedInEditMode() throws Exception {
        MainActivity main = cart("13813000003");
        ViewGroup list = (ViewGroup) main.findViewById(R.id.cart_list);
        Drive.tap(main.findViewById(R.id.tv_center_edit));
        // Every line starts selected, so this tap clears all the checks and the delete then finds
        // nothing to remove.
        Drive.tap(main.findViewById(R.id.ll_all_select));
        Drive.tap(main.findViewById(R.id.tv_center_event));
        assertEquals("请选择要删除的商品", ShadowToast.getTextOfLatestToast());
        // Checking only the oil makes the delete remove it, leaving rice's 59.9.
        Drive.tap(row(list, "压榨花生油 5L").findViewById(R.id.lv_item_select));
        Drive.tap(main.findViewById(R.id.tv_center_event));
        shows(main.findViewById(R.id.tv_total_price), "¥59.9");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(Drive.text(list).contains("压榨花生油"));
        assertEquals(1, lines().length());
    }

    @Test
    public void checksOutTheSelectedLinesOnly() throws Exception {
        MainActivity main = cart("13813000004");
        // Unselecting rice leaves the two oils, 178, for checkout.
        Drive.tap(row((ViewGroup) main.findViewById(R.id.cart_list), "东北大米 5kg").findViewById(R.id.lv_item_select));
        shows(main.findViewById(R.id.tv_total_price), "¥178");
        Drive.tap(main.findViewById(R.id.tv_center_event));
        CreateOrderActivity checkout = Drive.next(CreateOrderActivity.class);
        View products = checkout.findViewById(R.id.product_list);
        shows(products, "压榨花生油 5L");
        assertFalse(Drive.text(products).contains("东北大米"));
        // The checkout total must equal the cart's selected total.
        assertEquals("¥178", ((TextView) checkout.findViewById(R.id.tv_all_price)).getText().toString());
    }
}
