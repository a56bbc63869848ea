/*
 * Exercises the login screen reached from the main tab bar: its input checks, the agreement page,
 * and logging in again after a token the server rejects. SMS codes come from the code helper,
 * which waits until StandIn.smsCode holds one for the phone. The tests read or seed the
 * "user_info" preferences directly, both to prove that no login took place and to start the app as
 * if already logged in.
 */
package com.obmelio.jiuzhounongji.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.obmelio.jiuzhounongji.Drive;
import com.obmelio.jiuzhounongji.MainActivity;
import com.obmelio.jiuzhounongji.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;

import standin.StandIn;

@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @After
    public void settle() {
        Drive.settle();
    }

    /** Login's checks: no code without a phone number, no login without the agreement ticked. */
    @Test
    public void loginAsksForThePhoneAndTheAgreement() {
        MainActivity main = Drive.start();
        // Child 4 of the tl_2 tab bar leads to LoginActivity when no user is logged in.
        Drive.tap(((ViewGroup) main.findViewById(R.id.tl_2)).getChildAt(4));
        LoginActivity login = Drive.next(LoginActivity.class);
        // The phone field is still empty here, so only the "enter the phone" toast should follow.
        Drive.tap(login.findViewById(R.id.btn_code));
        Drive.toast("请输入手机号");
        ((EditText) login.findViewById(R.id.et_phone)).setText("13812000003");
        Drive.tap(login.findViewById(R.id.btn_code));
        ((EditText) login.findViewById(R.id.et_code)).setText(code("13812000003"));
        Drive.toast("发送成功");
        // lv_agree is never tapped in this test, so the login is refused with the agreement toast.
        Drive.tap(login.findViewById(R.id.btn_login));
        Drive.toast("请阅读并同意用户协议");
        // A null token in user_info shows that the refused login stored nothing.
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("token", null));
    }

    /** The agreement opens from the login screen with the page the stand-in serves. */
    @Test
    public void agreementShowsTheServedPage() throws Exception {
        MainActivity main = Drive.start();
        Drive.tap(((ViewGroup) main.findViewById(R.id.tl_2)).getChildAt(4));
        Drive.tap(Drive.next(LoginActivity.class).findViewById(R.id.btn_protocol));
        ProtocolActivity protocol = Drive.next(ProtocolActivity.class);
        assertEquals("用户协议", Drive.text(protocol.findViewById(R.id.tv_title)).trim());
        // The URL the WebView last loaded is fetched again directly, so the check covers the page
        // that was served, not just the address.
        String url = shadowOf((WebView) protocol.findViewById(R.id.id_protocol_web)).getLastLoadedUrl();
        InputStream page = new URL(url).openStream();
        // With "\A" (start of input) as the delimiter, a single next() reads the whole stream as
        // one token.
        assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("用户协议"));
    }

    /** A token the server rejects sends the user to login, and logging in again gets the cart. */
    @Test
    public void rejectedTokenSendsToLogin() throws Exception {
        // The app is seeded with a token and a login flag before start. commit() writes them
        // synchronously, so they are present when MainActivity reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                .putString("token", "0123456789abcdef").putString("login", "1").commit();
        MainActivity main = Drive.start();
        // Tab 2 needs the rejected token, and the app should answer by opening LoginActivity.
        Drive.tap(((ViewGroup) main.findViewById(R.id.tl_2)).getChildAt(2));
        LoginActivity login = Drive.next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13812000004");
        Drive.tap(login.findViewById(R.id.btn_code));
        ((EditText) login.findViewById(R.id.et_code)).setText(code("13812000004"));
        // Ticks the agreement, which the first test shows login requires.
        Drive.tap(login.findViewById(R.id.lv_agree));
        Drive.tap(login.findViewById(R.id.btn_login));
        Drive.next(MainActivity.class);
        // The user info returned with the new token must name the phone just logged in.
        assertTrue(Drive.api("/api/User/Info").contains("13812000004"));
    }

    /** The SMS code that the stand-in sent to the phone. */
    private static String code(final String phone) {
        Drive.until("the SMS code", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return StandIn.smsCode(phone) != null;
            }
        });
        return StandIn.smsCode(phone);
    }
}
