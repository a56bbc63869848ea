/*
 * Checks the community's 我的 tab: a strategy or a help request created through the API shows up in
 * the user's own list. It then opens in its info screen without the comment bar and is deleted
 * from there. Each post is created with Drive.call and the logged-in token before the tab is
 * opened, so the list's first load includes it. Deletion is confirmed three ways: the row leaves
 * the list, the info screen finishes, and the server's own list comes back empty.
 */
package com.obmelio.jiuzhounongji.mass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obmelio.jiuzhounongji.Drive;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.mass.mine.MyHelpActivity;
import com.obmelio.jiuzhounongji.mass.mine.MyStrategyActivity;
import com.obmelio.jiuzhounongji.mass.periphery.PeripheryHelpInfoActivity;
import com.obmelio.jiuzhounongji.mass.periphery.PeripheryStrategyInfoActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    @After
    public void settle() {
        Drive.settle();
    }

    @Test
    public void opensMyStrategyAndDeletesIt() throws Exception {
        MassMainActivity mass = Mass.open("13815000501");
        // The form fields go out encoded as Mass.form builds them, with the token of the user
        // Mass.open just logged in.
        Drive.call("/api/Community/CreateStrategy", Mass.form("City", "杭州市", "Title", "灵隐寺半日", "Content", "早上人少，先去飞来峰。"), Drive.token());
        // Position 4 of the community tab bar is 我的.
        Mass.tab(mass, 4);
        // Mass.view searches only the visible fragment, because hidden tabs hold views with the
        // same ids.
        Drive.tap(Mass.view(mass, R.id.btn_strategy));
        MyStrategyActivity mine = Drive.next(MyStrategyActivity.class);
        View list = mine.findViewById(R.id.recycle_view);
        Drive.tap(Mass.row(list, "灵隐寺半日"));
        PeripheryStrategyInfoActivity info = Drive.next(PeripheryStrategyInfoActivity.class);
        // The post's own content row heads the info list, and its delete button sits in that row.
        View head = Mass.row(info.findViewById(R.id.recycle_view), "早上人少，先去飞来峰。");
        // For the user's own post, the comment bar ll_eva is hidden.
        assertEquals(View.GONE, info.findViewById(R.id.ll_eva).getVisibility());
        Drive.tap(head.findViewById(R.id.tv_del));
        // Cancelling the delete dialog must leave the info screen open.
        Drive.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel));
        assertTrue(!info.isFinishing());
        Drive.tap(head.findViewById(R.id.tv_del));
        Drive.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        // Mass.gone waits on the list of MyStrategyActivity, which has to drop the deleted
        // strategy after the info screen closes.
        Mass.gone(list, "灵隐寺半日");
        assertTrue(info.isFinishing());
        // Page 1 of the user's strategies must have an empty Result array after the delete.
        assertEquals(0, new JSONObject(Drive.api("/api/Community/MyStrategys?PageIndex=1&PageSize=10")).getJSONArray("Result").length());
    }

    @Test
    public void opensMyHelpRequestAndDeletesIt() throws Exception {
        MassMainActivity mass = Mass.open("13815000502");
        Drive.call("/api/Community/CreateHelp", Mass.form("City", "宁波市", "Title", "求天一阁讲解", "Content", "周六上午有空吗？"), Drive.token());
        Mass.tab(mass, 4);
        Drive.tap(Mass.view(mass, R.id.btn_help));
        MyHelpActivity mine = Drive.next(MyHelpActivity.class);
        View list = mine.findViewById(R.id.recycle_view);
        Drive.tap(Mass.row(list, "求天一阁讲解"));
        PeripheryHelpInfoActivity info = Drive.next(PeripheryHelpInfoActivity.class);
        View head = Mass.row(info.findViewById(R.id.recycle_view), "周六上午有空吗？");
        assertEquals(View.GONE, info.findViewById(R.id.ll_eva).getVisibility());
        Drive.tap(head.findViewById(R.id.tv_del));
        // Here the delete is confirmed straight away; the cancel path is covered by the strategy
        // test.
        Drive.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Mass.gone(list, "求天一阁讲解");
        assertTrue(info.isFinishing());
        assertEquals(0, new JSONObject(Drive.api("/api/Community/MyHelps?PageIndex=1&PageSize=10")).getJSONArray("Result").length());
    }
}
