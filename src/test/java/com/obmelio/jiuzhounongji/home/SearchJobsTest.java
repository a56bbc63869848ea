/*
 * Drives product search from the home title bar: a keyword search, a re-sort, opening a result,
 * and then reopening search to run a history tag and clear the history. Each step taps a view
 * through Drive and looks for rows by their text. The final check reads the search-history API, so
 * the clearing is confirmed on the server as well as on screen.
 */
package com.obmelio.jiuzhounongji.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obmelio.jiuzhounongji.Drive;
import com.obmelio.jiuzhounongji.MainActivity;
import com.obmelio.jiuzhounongji.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /**
     * JUnit runs this after every test method in the class, whether the test passed or failed.
     */
    @After
    public void settle() {
        Drive.settle();
    }

    /** A keyword finds its products, sorted; it is kept in the history, which opens it again and can be cleared. */
    @Test
    public void searchKeepsItsHistory() throws Exception {
        MainActivity main = Drive.login("13812000030");
        Drive.tap(main.findViewById(R.id.tv_title));
        SearchActivity search = Drive.next(SearchActivity.class);
        // The box is still empty at this tap; the pattern check after the keyword search asserts
        // that this tap logged no request with an empty Keyword.
        Drive.tap(search.findViewById(R.id.tv_search));
        ((EditText) search.findViewById(R.id.ed_search_content)).setText("干");
        Drive.tap(search.findViewById(R.id.tv_search));
        ViewGroup list = (ViewGroup) search.findViewById(R.id.product_list);
        Drive.row(list, "野生香菇干 250g");
        // The pattern matches "Keyword=" with no value, followed by another parameter or by a line
        // end. MULTILINE lets $ match at the end of each logged line.
        assertFalse(Pattern.compile("Keyword=(&|$)", Pattern.MULTILINE).matcher(Drive.log()).find());
        // lv_general re-sorts the results, and the first row must then show 野生香菇干 250g.
        Drive.tap(search.findViewById(R.id.lv_general));
        Drive.shows(list.getChildAt(0), "野生香菇干 250g");
        Drive.tap(Drive.row(list, "手工红薯干 400g").findViewById(R.id.re_item));
        // The detail screen gets the tapped product's id as the "id" extra, here p5 for 手工红薯干
        // 400g.
        assertEquals("p5", Drive.next(ProductDetailActivity.class).getIntent().getStringExtra("id"));
        // Finishing the screen makes the next title tap open a new SearchActivity, which then has
        // to show the stored history.
        search.finish();

        Drive.tap(main.findViewById(R.id.tv_title));
        search = Drive.next(SearchActivity.class);
        final View tags = search.findViewById(R.id.flexbox);
        // Tapping the stored keyword in the history tags runs the search again without typing.
        Drive.tap(Drive.row((ViewGroup) tags, "干"));
        Drive.row((ViewGroup) search.findViewById(R.id.product_list), "手工红薯干 400g");
        Drive.tap(search.findViewById(R.id.iv_clear));
        // Clearing asks for confirmation first; txt_sure in the latest dialog confirms it.
        Dialog confirm = ShadowDialog.getLatestDialog();
        Drive.tap(confirm.findViewById(R.id.txt_sure));
        // The tags view is hidden once the history is emptied.
        Drive.until("the history to go", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return tags.getVisibility() == View.GONE;
            }
        });
        assertTrue(Drive.api("/api/Home/SearchHistory").contains("\"Result\":[]"));
    }
}
