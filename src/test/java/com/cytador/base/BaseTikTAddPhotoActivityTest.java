/*
 * Robolectric tests of BaseTikTAddPhotoActivity through a minimal subclass, Screen. One test
 * checks the intent that requestPictureAccess starts for SelectPhotoActivity. The other runs
 * ZipStrAsyncTask on blank JPEGs it generates and reads back the size of the file the task
 * reports. setUp marks external storage as mounted and grants the write permission before it
 * builds the activity.
 */
package com.cytador.base;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Looper;

import com.cytador.selectphotos.SelectPhotoActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BaseTikTAddPhotoActivityTest {

    /**
     * Screen fills the abstract hooks with no-ops and a platform layout. Only ZipStrIsFinish keeps
     * its argument, the path of the compressed file, which zippedSize polls for.
     */
    public static class Screen extends BaseTikTAddPhotoActivity {
        String zipped;

        @Override
        protected int getContentViewLayoutID() {
            return android.R.layout.simple_list_item_1;
        }

        @Override
        protected void initEvent() {
        }

        @Override
        protected void onClientSuccess(String url, JSONObject response) {
        }

        @Override
        protected void onClientSuccess(String url, String response) {
        }

        @Override
        protected void ZipStrIsFinish(String s) {
            zipped = s;
        }

        @Override
        protected void ZipStrsIsFinish(String[] ss) {
        }
    }

    private Screen screen;

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen = Robolectric.buildActivity(Screen.class).setup().get();
    }

    @Test
    public void pickerIsAskedForTheEmptySlotsOnly() {
        // Two slots hold paths and four are null or empty, so the expected count is 4; the empty
        // string counts as an empty slot, and the whole array, empties included, goes along as
        // pic_list.
        String[] slots = {"/a.jpg", null, "", "/b.jpg", null, null};
        screen.requestPictureAccess(slots);

        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SelectPhotoActivity.class.getName(), started.intent.getComponent().getClassName());
        // The picker has to be started for a result under request code 1103.
        assertEquals(1103, started.requestCode);
        assertEquals(4, started.intent.getIntExtra("count", -1));
        assertArrayEquals(slots, started.intent.getStringArrayExtra("pic_list"));
    }

    private int[] zippedSize(int width, int height) throws Exception {
        File source = new File(RuntimeEnvironment.getApplication().getCacheDir(), width + "x" + height + ".jpg");
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", source);
        new File(Environment.getExternalStorageDirectory(), "myImage").mkdirs();
        // Cleared so that the loop below waits for this run's path and not the one left by an
        // earlier call.
        screen.zipped = null;
        screen.new ZipStrAsyncTask(source.getPath()).execute();
        long deadline = System.currentTimeMillis() + 10000;
        // The task's result reaches ZipStrIsFinish through the main looper, so the loop idles the
        // looper until a path arrives or 10 seconds pass; if time runs out, the size assertions
        // fail.
        while (screen.zipped == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        // Only the header is decoded, which gives the dimensions without loading the pixels.
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(screen.zipped, bounds);
        return new int[]{bounds.outWidth, bounds.outHeight};
    }

    @Test
    public void compressionSamplesTheLongSideDownByItsLimit() throws Exception {
        // landscape: 2000 / 600 = 3; portrait: 1600 / 800 = 2; square: kept as it is
        assertArrayEquals(new int[]{666, 500}, zippedSize(2000, 1500));
        // For 2000x1500, a factor of 3 gives 2000 / 3 = 666 in integer terms and 1500 / 3 = 500;
        // here a factor of 2 halves both sides, 1200 to 600 and 1600 to 800.
        assertArrayEquals(new int[]{600, 800}, zippedSize(1200, 1600));
        assertArrayEquals(new int[]{1000, 1000}, zippedSize(1000, 1000));
    }
}
