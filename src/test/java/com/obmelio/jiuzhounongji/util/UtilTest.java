/*
 * Checks two helpers under Robolectric. ActivityController.finishAll must finish every activity
 * still registered and leave alone one that was removed before the call. PwdEditText must call its
 * finish listener once, with the whole text, only when the sixth character arrives.
 */
package com.obmelio.jiuzhounongji.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // MyApplication is not in the build yet
public class UtilTest {

    @Test
    public void finishAllClosesTheOpenActivitiesOnly() {
        // Robolectric builds real activities taken through onCreate, so isFinishing starts false
        // and turns true only after finish() is called on them.
        Activity first = Robolectric.buildActivity(Activity.class).create().get();
        Activity second = Robolectric.buildActivity(Activity.class).create().get();
        Activity closed = Robolectric.buildActivity(Activity.class).create().get();
        ActivityController.addActivity(first);
        ActivityController.addActivity(second);
        ActivityController.addActivity(closed);
        // Removing the third activity before finishAll is what keeps its isFinishing false below,
        // which shows that a removed activity is out of finishAll's reach.
        ActivityController.removeActivity(closed);

        ActivityController.finishAll();

        assertTrue(first.isFinishing());
        assertTrue(second.isFinishing());
        assertFalse(closed.isFinishing());
    }

    @Test
    public void pwdEditTextReportsTheSixDigitsOnceFull() {
        final List<String> reported = new ArrayList<>();
        PwdEditText et = new PwdEditText(RuntimeEnvironment.getApplication(), null);
        et.setOnInputFinishListener(new PwdEditText.OnInputFinishListener() {
            @Override
            public void onInputFinish(String password) {
                reported.add(password);
            }
        });
        // Five one-character appends mimic typing key by key; none of them may trigger the
        // listener, because the text is still shorter than six.
        for (char c : "12345".toCharArray()) {
            et.append(String.valueOf(c));
        }
        assertTrue(reported.isEmpty());

        et.append("6");
        assertEquals(1, reported.size());
        assertEquals("123456", reported.get(0));
    }
}
