package com.obmelio.jiuzhounongji.mass;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.cytador.selectphotos.SelectPhotoActivity;
import com.cytador.tools.DEScoder;
import com.obmelio.jiuzhounongji.Drive;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.city.CitySelectActivity;
import com.nostra13.universalimageloader.utils.StorageUtils;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import standin.StandIn;

/** The community's ways in and the user's gestures its screens take, shared by the community's tests. */
final class Mass {

    /** Logs in as phone (a new user) and opens the community from the home page's entry. */
    static MassMainActivity open(String phone) {
        Drive.tap(Drive.login(phone).findViewById(R.id.im_jijie));
        return Drive.next(MassMainActivity.class);
    }

    /** Taps the community's bottom tab at position (0 攻略, 1 周边, 2 发布, 3 行程, 4 我的). */
    static void tab(MassMainActivity mass, int position) {
        Drive.tap(((ViewGroup) mass.findViewById(R.id.tl_2)).getChildAt(position));
    }

    /** The view with this id on the community tab shown now (the hidden tabs hold views of the same ids). */
    static View view(MassMainActivity mass, int id) {
        for (Fragment fragment : mass.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment.getView().findViewById(id);
            }
        }
        throw new AssertionError("no tab shown");
    }

    /** The row that shows all the texts, in a list under root; the lists are scrolled down until one shows them. */
    static View row(final View root, final String... texts) {
        final View[] row = new View[1];
        Drive.until("a row with " + Arrays.toString(texts), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                row[0] = rowIn(root, texts);
                return row[0] != null;
            }
        });
        return row[0];
    }

    private static View rowIn(View view, String... texts) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            View row = view instanceof RecyclerView ? (showsAll(child, texts) ? child : null) : rowIn(child, texts);
            if (row != null) {
                return row;
            }
        }
        if (view instanceof RecyclerView && view.getVisibility() == View.VISIBLE) {
            view.scrollBy(0, view.getHeight() / 2);
        }
        return null;
    }

    private static boolean showsAll(View view, String... texts) {
        for (String text : texts) {
            if (!Drive.text(view).contains(text)) {
                return false;
            }
        }
        return true;
    }

    /** Runs the app until the screen under root no longer shows text. */
    static void gone(final View root, final String text) {
        Drive.until("\"" + text + "\" gone", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !Drive.text(root).contains(text);
            }
        });
    }

    /** The pull-to-refresh gesture: the layout calls the listener the screen gave it. */
    static void pull(View swipeRefreshLayout) {
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipeRefreshLayout, "mListener")).onRefresh();
    }

    /** Picks city in the CitySelectActivity that from opened; its result goes back to from as Android hands it. */
    static void pickCity(Activity from, String city) {
        CitySelectActivity picker = Drive.next(CitySelectActivity.class);
        ListView list = (ListView) picker.findViewById(R.id.city_list);
        for (int i = 0; i < list.getCount(); i++) {
            if (city.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
            }
        }
        shadowOf(from).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** In the date picker shown, turns the year wheel on by years and confirms; the date that gives, as shown. */
    static String pickDate(int years) {
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        NumberPicker year = firstWheel(picker.getWindow().getDecorView());
        year.setValue(year.getValue() + years);
        Drive.tap(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        Calendar date = Calendar.getInstance();
        date.add(Calendar.YEAR, years);
        return new SimpleDateFormat("yyyy-MM-dd").format(date.getTime());
    }

    private static NumberPicker firstWheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            NumberPicker wheel = firstWheel(((ViewGroup) view).getChildAt(i));
            if (wheel != null) {
                return wheel;
            }
        }
        return null;
    }

    /**
     * Adds a photo (a new image file of the given colour in the device's storage) through the screen's photo grid:
     * the add cell, the album item of the sheet, and the picker's answer with the photo in its first free slot.
     */
    static void addPhoto(Activity screen, GridView grid, int color) throws IOException {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File photo = new File(Environment.getExternalStorageDirectory(), "photo" + Integer.toHexString(color) + ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        FileOutputStream out = new FileOutputStream(photo);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Drive.tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.tikt_photo_add));
        ViewGroup sheet = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.tikt_sheet_items);
        for (int i = 0; i < sheet.getChildCount(); i++) {
            if (Drive.text(sheet.getChildAt(i)).contains("相册")) {
                Drive.tap(sheet.getChildAt(i));
            }
        }
        SelectPhotoActivity picker = Drive.next(SelectPhotoActivity.class);
        String[] slots = picker.getIntent().getStringArrayExtra("pic_list");
        for (int i = 0; i < slots.length; i++) {
            if (slots[i] == null || slots[i].isEmpty()) {
                slots[i] = photo.getPath();
                break;
            }
        }
        shadowOf(screen).receiveResult(picker.getIntent(), SelectPhotoActivity.REQ_Photos, new Intent().putExtra("pic_list", slots));
    }

    /** Runs the app until the screen has saved as many photos (the post's, downloaded) in its image cache (a folder of its own, or the app's cache). */
    static void downloaded(final Activity screen, final int photos) {
        Drive.until(photos + " photos downloaded", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                String[] saved = StorageUtils.getOwnCacheDirectory(screen, "myImageCache").list(new FilenameFilter() {
                    @Override
                    public boolean accept(File dir, String name) {
                        return name.endsWith(".jpg");
                    }
                });
                return saved != null && saved.length == photos;
            }
        });
    }

    /** The colour at the middle of the image the stand-in serves at url. */
    static int colourOf(String url) throws IOException {
        BufferedImage image = ImageIO.read(new URL(url));
        return image.getRGB(image.getWidth() / 2, image.getHeight() / 2);
    }

    /** Whether the image the stand-in serves at url is, at its middle, of this colour (give or take JPEG's rounding). */
    static boolean looks(int colour, String url) throws IOException {
        int middle = colourOf(url);
        for (int shift = 0; shift < 24; shift += 8) {
            if (Math.abs((middle >> shift & 0xFF) - (colour >> shift & 0xFF)) > 8) {
                return false;
            }
        }
        return true;
    }

    /** Logs in on another phone, through the stand-in's API as that phone's app does; its token. */
    static String loginElsewhere(String phone) throws Exception {
        Drive.call("/api/VerifyCode/Send?phone=" + URLEncoder.encode(DEScoder.encrypt(phone), "UTF-8"), null, "");
        return new JSONObject(Drive.call("/api/User/Register", form("phone", phone, "Code", StandIn.smsCode(phone)), "")).getString("Result");
    }

    /** A form of the names and values given in turn, encoded as the app's client sends it. */
    static String form(String... pairs) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(pairs[i]).append('=').append(URLEncoder.encode(pairs[i + 1], "UTF-8"));
        }
        return form.toString();
    }
}
