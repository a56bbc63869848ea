package com.obmelio.jiuzhounongji.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cytador.selectphotos.SelectPhotoActivity;
import com.obmelio.jiuzhounongji.Drive;
import com.obmelio.jiuzhounongji.MainActivity;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.login.LoginActivity;
import com.obmelio.jiuzhounongji.mine.address.AddressCreateActivity;
import com.obmelio.jiuzhounongji.mine.address.AddressListActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.concurrent.Callable;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/** What the mine-tab tests share: the tab itself, waiting for texts and toasts, the stand-in's answers. */
final class Mine {

    /** Logs in with phone and opens the mine tab; returns its view once it shows the user's nickname. */
    static View tab(String phone) throws Exception {
        return tab(Drive.login(phone));
    }

    /** Opens the mine tab; returns its view once it shows the user's nickname. */
    static View tab(MainActivity main) {
        Drive.tap(((ViewGroup) main.findViewById(R.id.tl_2)).getChildAt(4));
        Fragment mine = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            mine = fragment instanceof MineFragment ? fragment : mine;
        }
        final View tab = mine.getView();
        Drive.until("the nickname", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) tab.findViewById(R.id.tv_name)).getText().length() > 0;
            }
        });
        return tab;
    }

    /** Opens the account screen from the mine tab, once it shows what the stand-in holds. */
    static AccountActivity account(View tab) {
        Drive.tap(tab.findViewById(R.id.lv_person));
        final AccountActivity account = Drive.next(AccountActivity.class);
        Drive.until("the account", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ((TextView) account.findViewById(R.id.tv_phone)).getText().length() > 0;
            }
        });
        return account;
    }

    /**
     * Logs out from the account screen, which opens the login. The mine tabs of the earlier main
     * screens, finished but not destroyed under Robolectric, open it again: those starts are dropped.
     */
    static void logout(View tab) {
        Drive.tap(account(tab).findViewById(R.id.btn_login_out));
        Drive.next(LoginActivity.class);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /** Real-name verification on its screen: both sides of the ID card from the album, then the name and number. */
    static void verify(CertificationActivity certification) throws Exception {
        photo(certification, certification.findViewById(R.id.id_card_positive), "/api/C_Tool/FileUploader");
        photo(certification, certification.findViewById(R.id.id_card_back), "/api/C_Tool/FileUploader");
        Drive.tap(certification.findViewById(R.id.btn_submit));
        SureIDCardActivity sure = Drive.next(SureIDCardActivity.class);
        Drive.settle(); // its VerifyIdentity answer fills the fields first
        ((EditText) sure.findViewById(R.id.et_name)).setText("李四");
        ((EditText) sure.findViewById(R.id.et_code)).setText("33020319900101123X");
        Drive.tap(sure.findViewById(R.id.btn_finish));
        Drive.toast("实名认证已提交");
    }

    /** Picks the region of the address screen: the first province and city, and their area at position area. */
    static void region(AddressCreateActivity create, int area) {
        Drive.tap(create.findViewById(R.id.ll_address));
        AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
        ViewGroup wheels = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.custom)).getChildAt(0);
        ((NumberPicker) wheels.getChildAt(2)).setValue(area);
        Drive.tap(picker.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    /** Adds an address from the address list, in the first province and city, and waits for the list to show it. */
    static void address(AddressListActivity list, String name, String street) {
        Drive.tap(list.findViewById(R.id.tv_right2));
        AddressCreateActivity create = Drive.next(AddressCreateActivity.class);
        ((EditText) create.findViewById(R.id.et_name)).setText(name);
        ((EditText) create.findViewById(R.id.et_phone)).setText("13814000301");
        ((EditText) create.findViewById(R.id.et_address)).setText(street);
        region(create, 2);
        Drive.tap(create.findViewById(R.id.lv_save));
        Drive.row((ViewGroup) list.findViewById(R.id.recycle_view), street);
    }

    /** Taps the view under root that shows exactly text. */
    static void tap(View root, String text) {
        View view = find(root, text);
        if (view == null) {
            throw new AssertionError("no view shows " + text + " in\n" + Drive.text(root));
        }
        Drive.tap(view);
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The dialog on top, once one shows. */
    static Dialog dialog() {
        return dialog(View.NO_ID);
    }

    /** The dialog on top, once one shows that holds the view with this id. */
    static Dialog dialog(final int id) {
        Drive.until("a dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                return dialog != null && dialog.isShowing() && (id == View.NO_ID || dialog.findViewById(id) != null);
            }
        });
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Picks a photo from the album for the screen's photo sheet (opened by tapping view): the phone's
     * media store holds one picture; then runs until the app has uploaded it to path and had the answer.
     */
    static void photo(Activity screen, View view, String path) throws Exception {
        final File picture = File.createTempFile("photo", ".jpg");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", picture);
        Drive.album(picture);
        final int asked = requests(path);
        Drive.tap(view);
        tap(dialog().getWindow().getDecorView(), "从手机相册选择");
        Intent pick = shadowOf(screen).peekNextStartedActivityForResult().intent;
        SelectPhotoActivity album = Drive.next(SelectPhotoActivity.class);
        ListView list = (ListView) album.findViewById(R.id.tikt_photo_list);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        Drive.tap(album.findViewById(R.id.tikt_photo_done));
        shadowOf(screen).receiveResult(pick, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        final String request = path;
        Drive.until("the upload to " + path, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return requests(request) > asked && !ShadowDialog.getLatestDialog().isShowing();
            }
        });
    }

    /** How many times the stand-in was asked for path. */
    static int requests(String path) throws Exception {
        return Drive.log().split(" " + Pattern.quote(path), -1).length - 1;
    }

    /** How many SMS codes the stand-in has sent to phone. */
    static int codes(String phone) throws Exception {
        int count = 0;
        for (String line : Drive.log().split("\n")) {
            count += line.startsWith(phone + " ") ? 1 : 0;
        }
        return count;
    }

    /** The MD5 hex of a pin, as the app sends pay passwords. */
    static String md5(String pin) throws Exception {
        return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(pin.getBytes(StandardCharsets.UTF_8))));
    }
}
