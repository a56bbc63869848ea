/*
 * Tests joining, editing, cancelling and quitting trips. Each test logs in its own number. Setup
 * that is not under test goes straight to the backend through Drive.call: creating a trip, or
 * joining one for another user. Each test ends by checking the backend list as well as the
 * screens.
 */
package com.obmelio.jiuzhounongji.mass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obmelio.jiuzhounongji.Drive;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.login.LoginActivity;
import com.obmelio.jiuzhounongji.mass.journey.JourneyInfoActivity;
import com.obmelio.jiuzhounongji.mass.mine.MyJoinMassActivity;
import com.obmelio.jiuzhounongji.mass.mine.MyMassInfoActivity;
import com.obmelio.jiuzhounongji.mass.mine.MyReleaseMassActivity;
import com.obmelio.jiuzhounongji.mass.mine.PersonListActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TripJobsTest {

    @After
    public void settle() {
        Drive.settle();
    }

    @Test
    public void joinsATripFromTheTripsOfTheCity() throws Exception {
        // Tab 3 lists the city's trips; the row for 宁波市 -> 舟山市 is the trip that gets joined.
        MassMainActivity mass = Mass.open("13815000401");
        Mass.tab(mass, 3);
        View list = Mass.view(mass, R.id.recycle_view);
        String before = Drive.text(Mass.row(list, "宁波市 -> 舟山市"));
        // The regex uses (?s) so that . also crosses line breaks, and it keeps only the digits
        // after 人数:. For example, row text containing 人数:2 gives joined = 2.
        int joined = Integer.parseInt(before.replaceAll("(?s).*人数:(\\d+).*", "$1"));
        Drive.tap(Mass.row(list, "宁波市 -> 舟山市"));
        JourneyInfoActivity info = Drive.next(JourneyInfoActivity.class);
        // The detail screen shows the seeded dates of this trip.
        assertTrue(Drive.text(info.getWindow().getDecorView()).contains("日期:2030-06-01到2030-06-03"));
        // Joining must raise the count in the list row by one, show the 加入成功 toast and close the
        // detail screen.
        Drive.tap(info.findViewById(R.id.btn_join));
        Mass.row(list, "宁波市 -> 舟山市", "人数:" + (joined + 1));
        Drive.toast("加入成功");
        assertTrue(info.isFinishing());

        Drive.tap(Mass.row(list, "宁波市 -> 舟山市"));
        JourneyInfoActivity again = Drive.next(JourneyInfoActivity.class);
        // When the trip is reopened, the button reads 已加入, and tapping it again must leave the
        // screen open.
        assertEquals("已加入", ((TextView) again.findViewById(R.id.btn_join)).getText().toString());
        Drive.tap(again.findViewById(R.id.btn_join));
        assertFalse(again.isFinishing());
        // Exactly one participation, in 舟山市, shows that the second tap did not join the trip
        // again.
        JSONArray mine = new JSONObject(Drive.api("/api/Community/TripsAsParticipant?PageIndex=1&PageSize=1000")).getJSONArray("Result");
        assertEquals(1, mine.length());
        assertEquals("舟山市", mine.getJSONObject(0).getString("DestinationCity"));
    }

    @Test
    public void joiningBeforeLoggingInOpensTheLogin() {
        // Drive.start without Mass.open leaves no user logged in.
        Drive.tap(Drive.start().findViewById(R.id.im_jijie));
        MassMainActivity mass = Drive.next(MassMainActivity.class);
        Mass.tab(mass, 3);
        Drive.tap(Mass.row(Mass.view(mass, R.id.recycle_view), "宁波市 -> 杭州市"));
        JourneyInfoActivity info = Drive.next(JourneyInfoActivity.class);
        // Joining while logged out must open LoginActivity and show the 请先登录 toast.
        Drive.tap(info.findViewById(R.id.btn_join));
        Drive.next(LoginActivity.class);
        Drive.toast("请先登录");
    }

    @Test
    public void editsMyTripSeesWhoJoinedAndCancelsIt() throws Exception {
        MassMainActivity mass = Mass.open("13815000402");
        // The trip is created directly through the backend with this user's token, which skips the
        // publish screens.
        Drive.call("/api/Community/CreateTrip", Mass.form("City", "宁波市", "DestinationCity", "温州市", "ParticipantNum", "3",
                "Start", "2031-05-01", "End", "2031-05-02", "Fee", "200", "PublisherPhone", "13815000402",
                "TripPlan", "楠溪江漂流", "Images", "/img/trip_wenzhou.png"), Drive.token());
        // The new trip's ID is read back as entry 0, since it is this user's only trip.
        String trip = new JSONObject(Drive.api("/api/Community/MyTrip?PageIndex=1&PageSize=1000")).getJSONArray("Result").getJSONObject(0).getString("ID");
        // The join uses the token that Mass.loginElsewhere gives for another number, so the trip's
        // participant list has someone other than its owner in it.
        Drive.call("/api/Community/JoinTrip?ID=" + trip, null, Mass.loginElsewhere("13815000403"));

        Mass.tab(mass, 4);
        Drive.tap(Mass.view(mass, R.id.btn_release));
        MyReleaseMassActivity mine = Drive.next(MyReleaseMassActivity.class);
        View list = mine.findViewById(R.id.recycle_view);
        Drive.tap(Mass.row(list, "宁波市 -> 温州市"));
        MyMassInfoActivity info = Drive.next(MyMassInfoActivity.class);
        // tv_find opens the participant list, which must show the other user.
        Drive.tap(info.findViewById(R.id.tv_find));
        PersonListActivity people = Drive.next(PersonListActivity.class);
        Drive.shows(people.findViewById(R.id.person_list), "用户0403");
        EditText plan = (EditText) info.findViewById(R.id.ed_content);
        assertEquals("楠溪江漂流", plan.getText().toString());
        // An empty trip plan must be refused with 请输入行程计划 and must not be saved.
        plan.setText("");
        Drive.tap(info.findViewById(R.id.tv_save));
        assertEquals("请输入行程计划", ShadowToast.getTextOfLatestToast());
        // The trip's one image is waited for before the real save, so the stored image can be
        // compared with the original afterwards.
        Mass.downloaded(info, 1);
        plan.setText("楠溪江漂流，晚上住江边民宿");
        Drive.tap(info.findViewById(R.id.tv_save));
        Drive.shows(list, "晚上住江边民宿");
        JSONObject edited = new JSONObject(Drive.api("/api/Community/MyTrip?PageIndex=1&PageSize=1000")).getJSONArray("Result").getJSONObject(0);
        // Mass.colourOf gives the colour of the image the trip was created with, and the edited
        // trip's image must still match it.
        assertTrue(Mass.looks(Mass.colourOf("https://api.shop.example/img/trip_wenzhou.png"), edited.getString("Image")));

        Drive.tap(Mass.row(list, "宁波市 -> 温州市"));
        MyMassInfoActivity again = Drive.next(MyMassInfoActivity.class);
        // For the trip's owner, tv_cancel cancels the trip: its row disappears, the 取消成功 toast
        // shows, and the backend list ends up empty.
        Drive.tap(again.findViewById(R.id.tv_cancel));
        Mass.gone(list, "宁波市 -> 温州市");
        Drive.toast("取消成功");
        assertEquals(0, new JSONObject(Drive.api("/api/Community/MyTrip?PageIndex=1&PageSize=1000")).getJSONArray("Result").length());
    }

    @Test
    public void quitsAJoinedTrip() throws Exception {
        MassMainActivity mass = Mass.open("13815000404");
        // Seeded trip T2 is joined through the backend; it appears in the joined list as 宁波市 ->
        // 杭州市.
        Drive.call("/api/Community/JoinTrip?ID=T2", null, Drive.token());
        Mass.tab(mass, 4);
        Drive.tap(Mass.view(mass, R.id.btn_join));
        MyJoinMassActivity joined = Drive.next(MyJoinMassActivity.class);
        View list = joined.findViewById(R.id.recycle_view);
        Drive.tap(Mass.row(list, "宁波市 -> 杭州市"));
        MyMassInfoActivity info = Drive.next(MyMassInfoActivity.class);
        // For a trip the user only joined, the save control is hidden, and tv_cancel quits the
        // trip, as the 退出成功 toast confirms.
        assertEquals(View.GONE, info.findViewById(R.id.tv_save).getVisibility());
        Drive.tap(info.findViewById(R.id.tv_cancel));
        Mass.gone(list, "宁波市 -> 杭州市");
        Drive.toast("退出成功");
        assertEquals(0, new JSONObject(Drive.api("/api/Community/TripsAsParticipant?PageIndex=1&PageSize=1000")).getJSONArray("Result").length());
    }
}
