package com.obmelio.jiuzhounongji.mass;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DialogFragment;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.obmelio.jiuzhounongji.Drive;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.image.ImagePagerActivity;
import com.obmelio.jiuzhounongji.mass.periphery.PeripheryHelpInfoActivity;
import com.obmelio.jiuzhounongji.mass.periphery.PeripheryStrategyInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PeripheryJobsTest {

    @After
    public void settle() {
        Drive.settle();
    }

    @Test
    public void browsesNearbyStrategiesWithTheirPhotosAndHelpRequests() {
        MassMainActivity mass = Mass.open("13815000301");
        // Position 1 of the community tab bar is 周边.
        Mass.tab(mass, 1);
        // The ViewPager of the visible fragment holds both the strategy and the help lists.
        View page = Mass.view(mass, R.id.viewpager);
        GridView photos = (GridView) Mass.row(page, "东钱湖一日游").findViewById(R.id.my_grid_view);
        // Clicking position 1 picks the post's second photo. The pager must receive both URLs in
        // order and open at item 1.
        photos.performItemClick(photos.getChildAt(1), 1, 1);
        ImagePagerActivity pager = Drive.next(ImagePagerActivity.class);
        assertArrayEquals(new String[]{"https://api.shop.example/img/strategy1.png", "https://api.shop.example/img/strategy1_2.png"},
                pager.getIntent().getStringArrayExtra("image_urls"));
        assertEquals(1, ((ViewPager) pager.findViewById(R.id.view_pager)).getCurrentItem());

        // The TabLayout's first child is the strip of tabs, and that strip's child 1 is the tab
        // that switches the pager to help requests.
        Drive.tap(((ViewGroup) ((TabLayout) Mass.view(mass, R.id.tabs)).getChildAt(0)).getChildAt(1));
        String help = Drive.text(Mass.row(page, "求推荐奉化水蜜桃果园"));
        // The row text is passed as the failure message, so a failure shows what the row held.
        assertTrue(help, help.contains("萧王庙那边的果园不错"));
    }

    @Test
    public void commentsOnANearbyStrategyAndDeletesTheComment() throws Exception {
        MassMainActivity mass = Mass.open("13815000302");
        Mass.tab(mass, 1);
        Drive.tap(Mass.row(Mass.view(mass, R.id.viewpager), "老外滩夜景怎么逛"));
        PeripheryStrategyInfoActivity info = Drive.next(PeripheryStrategyInfoActivity.class);
        View comments = info.findViewById(R.id.recycle_view);
        Drive.shows(comments, "从江北岸码头出发");
        Drive.tap(info.findViewById(R.id.btn_eva));
        // The comment dialog is a platform DialogFragment, so it is looked up by its
        // "commentDialog" tag in getFragmentManager(), not in the support manager.
        DialogFragment dialog = (DialogFragment) info.getFragmentManager().findFragmentByTag("commentDialog");
        Drive.tap(dialog.getDialog().findViewById(R.id.id_watchmsg_dialog_edit_send));
        // Sending with an empty field must keep the dialog open.
        assertTrue(dialog.getDialog().isShowing());
        ((EditText) dialog.getDialog().findViewById(R.id.id_watchmsg_dialog_edit_et)).setText(" 甬江边的夜风很舒服 ");
        Drive.tap(dialog.getDialog().findViewById(R.id.id_watchmsg_dialog_edit_send));
        View mine = Mass.row(comments, "甬江边的夜风很舒服");
        // S2 is the ID of the strategy opened above, and its first comment page must hold the new
        // comment.
        assertTrue(Drive.api("/api/Community/StrategyDetailAndComments?PageIndex=1&PageSize=10&ID=S2").contains("\"甬江边的夜风很舒服\""));
        Drive.tap(mine.findViewById(R.id.tv_del));
        // Deleting a comment asks for confirmation; tv_sure in the latest dialog confirms it.
        Drive.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Mass.gone(comments, "甬江边的夜风很舒服");
        // The deleted comment must no longer appear in the strategy's comments on the server.
        assertFalse(Drive.api("/api/Community/StrategyDetailAndComments?PageIndex=1&PageSize=10&ID=S2").contains("甬江边的夜风很舒服"));
    }

    @Test
    public void commentsOnANearbyHelpRequestAndDeletesTheComment() throws Exception {
        MassMainActivity mass = Mass.open("13815000303");
        Mass.tab(mass, 1);
        Drive.tap(Mass.row(Mass.view(mass, R.id.viewpager), "西湖边哪里停车方便"));
        PeripheryHelpInfoActivity info = Drive.next(PeripheryHelpInfoActivity.class);
        View comments = info.findViewById(R.id.recycle_view);
        Drive.shows(comments, "周末自驾去西湖");
        Drive.tap(info.findViewById(R.id.btn_eva));
        DialogFragment dialog = (DialogFragment) info.getFragmentManager().findFragmentByTag("commentDialog");
        ((EditText) dialog.getDialog().findViewById(R.id.id_watchmsg_dialog_edit_et)).setText("北山街那边有停车场");
        Drive.tap(dialog.getDialog().findViewById(R.id.id_watchmsg_dialog_edit_send));
        View mine = Mass.row(comments, "北山街那边有停车场");
        // The help list's LastComment must carry the new comment, together with the commenting
        // user's nickname.
        assertTrue(Drive.api("/api/Community/Help?PageIndex=1&PageSize=10").contains("\"LastComment\":{\"NickName\":\"用户0303\",\"Content\":\"北山街那边有停车场\"}"));
        Drive.tap(mine.findViewById(R.id.tv_del));
        Drive.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        Mass.gone(comments, "北山街那边有停车场");
        // H2 is the opened help request, and its comments must no longer include the deleted one.
        assertFalse(Drive.api("/api/Community/HelpDetailAndComments?PageIndex=1&PageSize=10&ID=H2").contains("北山街那边有停车场"));
    }
}
