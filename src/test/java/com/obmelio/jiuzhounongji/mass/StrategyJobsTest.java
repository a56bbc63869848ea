/*
 * Checks where the community list gets its city: picked by hand in the city picker, or taken from
 * the device's location before the community opens. Each case expects 舟山市's strategy to show
 * instead of 宁波市's.
 */
package com.obmelio.jiuzhounongji.mass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import com.obmelio.jiuzhounongji.Drive;
import com.obmelio.jiuzhounongji.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class StrategyJobsTest {

    @After
    public void settle() {
        Drive.settle();
    }

    @Test
    public void browsesTheStrategiesOfTheCityPicked() {
        // With no location set, the list opens on 宁波市 and shows that city's strategy.
        MassMainActivity mass = Mass.open("13815000201");
        View list = Mass.view(mass, R.id.recycle_view);
        Drive.shows(list, "老外滩夜景怎么逛");
        TextView city = (TextView) Mass.view(mass, R.id.tv_right2);
        assertEquals("宁波市", city.getText().toString());
        Drive.tap(city);
        Mass.pickCity(mass, "舟山市");
        assertEquals("舟山市", city.getText().toString());
        // The new city's strategies are expected only after Mass.pull refreshes the list through
        // its swipe layout.
        Mass.pull(Mass.view(mass, R.id.swipe_refresh_layout));
        Drive.shows(list, "普陀山两日行程");
        // The old city's strategy must be gone, so the list has been replaced rather than added
        // to.
        assertFalse(Drive.text(list).contains("老外滩夜景怎么逛"));
    }

    @Test
    public void theCommunityTakesItsCityFromWhereThePhoneIs() {
        // Both permissions are granted before the app starts, so start-up already finds them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The community entry is found before the fix is sent, so the city has to arrive while the
        // main screen is open.
        View entry = Drive.start().findViewById(R.id.im_jijie);
        // The coordinates 30.0, 122.2 must end up as 舟山市, which the last assertion checks.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.0);
        here.setLongitude(122.2);
        shadowOf(locations).simulateLocation(here);
        // The test waits until a non-empty City is stored in the user_info preferences; tapping
        // the entry before that would open the community without the located city.
        Drive.until("the city of the place", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("City", "").isEmpty();
            }
        });
        Drive.tap(entry);
        MassMainActivity mass = Drive.next(MassMainActivity.class);
        View list = Mass.view(mass, R.id.recycle_view);
        Drive.shows(list, "普陀山两日行程");
        assertFalse(Drive.text(list).contains("老外滩夜景怎么逛"));
        assertEquals("舟山市", ((TextView) Mass.view(mass, R.id.tv_right2)).getText().toString());
    }
}
