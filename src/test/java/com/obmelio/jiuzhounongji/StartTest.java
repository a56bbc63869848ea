/*
 * Checks startup and login against the test backend. The first test drives the app from launch to
 * MainActivity and reads the backend's request log, whose path comes from the standin.log system
 * property, to confirm the start call went out. It then waits for a known product in the home
 * feed. The second test logs in through Drive.login and checks what the login left in the
 * user_info preferences.
 */
package com.obmelio.jiuzhounongji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.obmelio.jiuzhounongji.home.HomeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void settle() {
        Drive.settle();
    }

    @Test
    public void splashAsksGetStartAndMainOpensOnTheHomeFeed() throws Exception {
        final MainActivity main = Drive.start();
        // The log file is read whole as UTF-8 and searched for the request line.
        assertTrue(new String(Files.readAllBytes(Paths.get(System.getProperty("standin.log"))), StandardCharsets.UTF_8).contains("GET /api/Home/GetStart"));
        // The home fragment is already in the id_viewPager container right after start, before the
        // feed's data has arrived; the wait below covers the data.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.id_viewPager) instanceof HomeFragment);
        Drive.until("the home feed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Drive.text(main.findViewById(R.id.id_viewPager)).contains("东北大米 5kg");
            }
        });
        Robolectric.buildActivity(MainActivity.class).setup().destroy(); // closes without the location permission
    }

    @Test
    public void logsInWithTheSmsCodeFromTheMineTab() {
        Drive.login("13811110001");
        SharedPreferences sp = RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE);
        // The empty default makes a missing token fail the length check rather than throw, and
        // login is kept as the string "1", not a boolean.
        assertTrue(sp.getString("token", "").length() > 0);
        assertEquals("1", sp.getString("login", ""));
    }
}
