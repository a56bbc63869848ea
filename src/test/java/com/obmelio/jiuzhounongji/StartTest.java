package com.obmelio.jiuzhounongji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obmelio.jiuzhounongji.home.HomeFragment;
import com.obmelio.jiuzhounongji.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashAsksGetStartAndMainOpensOnTheHomeFeed() throws Exception {
        final MainActivity main = Drive.start();
        assertTrue(new String(Files.readAllBytes(Paths.get(System.getProperty("standin.log"))), StandardCharsets.UTF_8).contains("GET /api/Home/GetStart"));
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.id_viewPager) instanceof HomeFragment);
        Drive.until("the home feed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Drive.text(main.findViewById(R.id.id_viewPager)).contains("东北大米 5kg");
            }
        });
    }

    @Test
    public void logsInWithTheSmsCodeFromTheMineTab() {
        MainActivity main = Drive.start();
        Drive.tap(((ViewGroup) main.findViewById(R.id.tl_2)).getChildAt(4));
        final LoginActivity login = Drive.next(LoginActivity.class);
        final String phone = "13811110001";
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        Drive.tap(login.findViewById(R.id.btn_code));
        Drive.until("the SMS code", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return StandIn.smsCode(phone) != null;
            }
        });
        ((EditText) login.findViewById(R.id.et_code)).setText(StandIn.smsCode(phone));
        Drive.tap(login.findViewById(R.id.lv_agree));
        Drive.tap(login.findViewById(R.id.btn_login));
        Drive.next(MainActivity.class);
        String token = RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("token", "");
        assertTrue(token.length() > 0);
        assertEquals("1", RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("login", ""));
    }
}
