/*
 * Drives Count60s on a TextView with Robolectric's main looper, moving the clock on a second at a
 * time to check the label and the enabled state through a 60-second count.
 */
package com.cytador.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Count60sTest {

    @Test
    public void buttonCountsDownTheSecondsThenShowsTheFinishText() {
        TextView button = new TextView(RuntimeEnvironment.getApplication());
        button.setText("验证码");
        new Count60s(button, RuntimeEnvironment.getApplication(), 60 * 1000, 1000, "重新发送").start();

        // The first tick already shows the full 60 seconds, and the button stays disabled for the
        // whole count.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("60s", button.getText().toString());
        assertFalse(button.isEnabled());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", button.getText().toString());

        // After 59 seconds in all, the label is down to 1s; one more second finishes the timer,
        // which shows the finish text given to the constructor and enables the button again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(58));
        assertEquals("1s", button.getText().toString());
        assertFalse(button.isEnabled());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("重新发送", button.getText().toString());
        assertTrue(button.isEnabled());
    }
}
