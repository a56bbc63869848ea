/*
 * Drives the community publish screens end to end under Robolectric. Each test logs in a different
 * phone number through Mass.open and opens the publish tab. It first taps publish with one
 * required field missing and checks the warning toast, then publishes properly. It then follows
 * the new item through the user's own list into its detail and edit screens. Every result is
 * checked twice: on screen, and through Drive.api against the backend's own listing. An item that
 * the screen shows but the server never stored still fails the test.
 */
package com.obmelio.jiuzhounongji.mass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.obmelio.jiuzhounongji.Drive;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.mass.mine.MyHelpActivity;
import com.obmelio.jiuzhounongji.mass.mine.MyStrategyActivity;
import com.obmelio.jiuzhounongji.mass.periphery.PeripheryHelpInfoActivity;
import com.obmelio.jiuzhounongji.mass.periphery.PeripheryStrategyInfoActivity;
import com.obmelio.jiuzhounongji.mass.release.ReleaseHelpActivity;
import com.obmelio.jiuzhounongji.mass.release.ReleaseMass2Activity;
import com.obmelio.jiuzhounongji.mass.release.ReleaseMassActivity;
import com.obmelio.jiuzhounongji.mass.release.ReleaseStrategyActivity;
import com.obmelio.jiuzhounongji.mass.release.ReleaseSuccessActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ReleaseJobsTest {

    /**
     * JUnit runs this after every test, even one that failed partway, so Drive.settle always gets
     * to run before the next test starts.
     */
    @After
    public void settle() {
        Drive.settle();
    }

    @Test
    public void publishesAStrategyWithAPhotoInTheCityPickedThenEditsIt() throws Exception {
        // Each test uses its own number, so the user has published nothing else; the backend
        // checks rely on this when they read entry 0 of the user's list.
        MassMainActivity mass = Mass.open("13815000101");
        // Tab 2 holds the publish buttons (btn_strategy here opens ReleaseStrategyActivity); tab
        // 4, used later, holds the user's own lists behind the same button ids.
        Mass.tab(mass, 2);
        Drive.tap(Mass.view(mass, R.id.btn_strategy));
        ReleaseStrategyActivity release = Drive.next(ReleaseStrategyActivity.class);
        // btn_change opens the city picker, and Mass.pickCity chooses 温州市 in it, so only the title
        // is missing at the first publish tap.
        Drive.tap(release.findViewById(R.id.btn_change));
        Mass.pickCity(release, "温州市");
        ((EditText) release.findViewById(R.id.et_content)).setText("雁荡山看日出");
        // With the title empty, publishing must stop at the 请输入标题 toast and stay on this form.
        Drive.tap(release.findViewById(R.id.tv_right2));
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) release.findViewById(R.id.et_title)).setText("温州两日游");
        // One red photo is attached so that Mass.looks can later recognise the stored image by its
        // colour.
        Mass.addPhoto(release, (GridView) release.findViewById(R.id.add_phone_view), Color.RED);
        // This time every field is filled, so the tap must open the success screen, and the form
        // must already be finishing.
        Drive.tap(release.findViewById(R.id.tv_right2));
        ReleaseSuccessActivity success = Drive.next(ReleaseSuccessActivity.class);
        assertTrue(release.isFinishing());
        assertEquals("发布成功", ((TextView) success.findViewById(R.id.tv_title)).getText().toString());
        // The back button on the success screen must finish it.
        Drive.tap(success.findViewById(R.id.btn_back));
        assertTrue(success.isFinishing());

        Mass.tab(mass, 4);
        Drive.tap(Mass.view(mass, R.id.btn_strategy));
        MyStrategyActivity myStrategies = Drive.next(MyStrategyActivity.class);
        // The row is found by its title; the detail screen lists the same item, and that row's
        // tv_edit reopens the publish form for editing.
        Drive.tap(Mass.row(myStrategies.findViewById(R.id.recycle_view), "温州两日游"));
        PeripheryStrategyInfoActivity info = Drive.next(PeripheryStrategyInfoActivity.class);
        Drive.tap(Mass.row(info.findViewById(R.id.recycle_view), "温州两日游").findViewById(R.id.tv_edit));
        ReleaseStrategyActivity edit = Drive.next(ReleaseStrategyActivity.class);
        // The edit form must come back already filled: the city shows again, and Mass.downloaded
        // waits for the one saved photo, so the image count asserted below is still 1 after the
        // save.
        Drive.shows(edit.findViewById(R.id.tv_address), "温州市");
        Mass.downloaded(edit, 1);
        ((EditText) edit.findViewById(R.id.et_title)).setText("温州三日游");
        // Saving the edit returns to the detail screen opened before, and its list must now show
        // the new title rather than the old one.
        Drive.tap(edit.findViewById(R.id.tv_right2));
        Drive.shows(info.findViewById(R.id.recycle_view), "温州三日游");
        // Page 1 of the user's strategies holds only this item, so entry 0 is the edited strategy.
        JSONObject mine = new JSONObject(Drive.api("/api/Community/MyStrategys?PageIndex=1&PageSize=10")).getJSONArray("Result").getJSONObject(0);
        assertEquals("温州三日游", mine.getString("Title"));
        assertEquals("温州市", mine.getString("CityName"));
        assertEquals(1, mine.getJSONArray("Images").length());
        // The stored image must still look red, which shows that the photo survived both the
        // publish and the edit.
        assertTrue(Mass.looks(Color.RED, mine.getJSONArray("Images").getString(0)));
    }

    @Test
    public void publishesAHelpRequestWithAPhotoThenEditsIt() throws Exception {
        MassMainActivity mass = Mass.open("13815000102");
        Mass.tab(mass, 2);
        Drive.tap(Mass.view(mass, R.id.btn_help));
        ReleaseHelpActivity release = Drive.next(ReleaseHelpActivity.class);
        ((EditText) release.findViewById(R.id.et_title)).setText("求台州海鲜推荐");
        ((EditText) release.findViewById(R.id.et_content)).setText("想吃新鲜的海鲜，哪里实惠？");
        // Title, content and a blue photo are all filled, but no city, so publishing must stop at
        // the 请选择城市 toast.
        Mass.addPhoto(release, (GridView) release.findViewById(R.id.add_phone_view), Color.BLUE);
        Drive.tap(release.findViewById(R.id.tv_right2));
        assertEquals("请选择城市", ShadowToast.getTextOfLatestToast());
        // After a city is picked, the same form with its photo still attached publishes on the
        // retry.
        Drive.tap(release.findViewById(R.id.btn_change));
        Mass.pickCity(release, "台州市");
        Drive.tap(release.findViewById(R.id.tv_right2));
        Drive.next(ReleaseSuccessActivity.class);

        Mass.tab(mass, 4);
        Drive.tap(Mass.view(mass, R.id.btn_help));
        MyHelpActivity myHelps = Drive.next(MyHelpActivity.class);
        Drive.tap(Mass.row(myHelps.findViewById(R.id.recycle_view), "求台州海鲜推荐"));
        PeripheryHelpInfoActivity info = Drive.next(PeripheryHelpInfoActivity.class);
        Drive.tap(Mass.row(info.findViewById(R.id.recycle_view), "求台州海鲜推荐").findViewById(R.id.tv_edit));
        ReleaseHelpActivity edit = Drive.next(ReleaseHelpActivity.class);
        Drive.shows(edit.findViewById(R.id.tv_address), "台州市");
        // The edit form must show the one saved photo before saving, so the backend still holds
        // exactly one image afterwards.
        Mass.downloaded(edit, 1);
        ((EditText) edit.findViewById(R.id.et_content)).setText("想吃新鲜的海鲜，周末去。");
        Drive.tap(edit.findViewById(R.id.tv_right2));
        // The detail list must show part of the edited content.
        Drive.shows(info.findViewById(R.id.recycle_view), "周末去");
        // Entry 0 of the user's help requests is the only one this user made.
        JSONObject mine = new JSONObject(Drive.api("/api/Community/MyHelps?PageIndex=1&PageSize=10")).getJSONArray("Result").getJSONObject(0);
        assertEquals("想吃新鲜的海鲜，周末去。", mine.getString("Content"));
        assertEquals("台州市", mine.getString("CityName"));
        assertEquals(1, mine.getJSONArray("Images").length());
        assertTrue(Mass.looks(Color.BLUE, mine.getJSONArray("Images").getString(0)));
    }

    @Test
    public void publishesATripInTwoSteps() throws Exception {
        // With nothing filled in, the first step's publish tap must complain about the departure
        // city first.
        MassMainActivity mass = Mass.open("13815000103");
        Mass.tab(mass, 2);
        Drive.tap(Mass.view(mass, R.id.btn_mass));
        ReleaseMassActivity first = Drive.next(ReleaseMassActivity.class);
        Drive.tap(first.findViewById(R.id.tv_right2));
        assertEquals("请选择出发城市", ShadowToast.getTextOfLatestToast());
        // The departure and destination fields each open the city picker on their own.
        Drive.tap(first.findViewById(R.id.tv_start_address));
        Mass.pickCity(first, "宁波市");
        Drive.tap(first.findViewById(R.id.tv_end_address));
        Mass.pickCity(first, "绍兴市");
        ((EditText) first.findViewById(R.id.et_num)).setText("5");
        ((EditText) first.findViewById(R.id.et_cost)).setText("120");
        ((EditText) first.findViewById(R.id.et_phone)).setText("13815000103");
        ((EditText) first.findViewById(R.id.et_content)).setText("鲁迅故里一日游，晚上吃臭豆腐。");
        // Mass.pickDate returns the text of the date it picked, which is kept so the summary and
        // the list row can be matched exactly.
        Drive.tap(first.findViewById(R.id.tv_start_time));
        String start = Mass.pickDate(1);
        Drive.tap(first.findViewById(R.id.tv_end_time));
        String end = Mass.pickDate(2);
        Mass.addPhoto(first, (GridView) first.findViewById(R.id.add_phone_view), Color.GREEN);
        // A complete first step leads on to ReleaseMass2Activity instead of publishing straight
        // away.
        Drive.tap(first.findViewById(R.id.tv_right2));
        ReleaseMass2Activity second = Drive.next(ReleaseMass2Activity.class);
        // The summary is read as all text under the window and passed as the assertion message, so
        // a failure shows what was actually there; cities are joined with → and dates with 到.
        String summary = Drive.text(second.getWindow().getDecorView());
        assertTrue(summary, summary.contains("宁波市→绍兴市") && summary.contains("人数：5") && summary.contains("日期：" + start + "到" + end));
        // Confirming on the second step publishes the trip and must finish both steps.
        Drive.tap(second.findViewById(R.id.btn_sure));
        Drive.next(ReleaseSuccessActivity.class);
        assertTrue(first.isFinishing() && second.isFinishing());

        // Tab 3 lists trips; there the row joins the cities with " -> " and the date label uses a
        // half-width colon, unlike the summary screen.
        Mass.tab(mass, 3);
        View trip = Mass.row(Mass.view(mass, R.id.recycle_view), "宁波市 -> 绍兴市");
        assertTrue(Drive.text(trip).contains("日期:" + start + "到" + end));
        // PageSize 1000 reads the whole list in one page; this user's only trip is entry 0.
        JSONObject mine = new JSONObject(Drive.api("/api/Community/MyTrip?PageIndex=1&PageSize=1000")).getJSONArray("Result").getJSONObject(0);
        assertEquals("鲁迅故里一日游，晚上吃臭豆腐。", mine.getString("TripPlan"));
        assertEquals(5, mine.getInt("ParticipantNum"));
        // A trip stores a single Image string, not an Images array as strategies and help requests
        // do.
        assertTrue(Mass.looks(Color.GREEN, mine.getString("Image")));
    }
}
