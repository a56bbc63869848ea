package com.obmelio.jiuzhounongji.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.cytador.selectphotos.SelectPhotoActivity;
import com.cytador.tools.MD5;
import com.obmelio.jiuzhounongji.Drive;
import com.obmelio.jiuzhounongji.MainActivity;
import com.obmelio.jiuzhounongji.R;
import com.obmelio.jiuzhounongji.mine.AccountActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

/**
 * What the tests of the cart, checkout and order jobs share: the
 * stand-in's HTTP API as the logged-in user (for what a test starts from and what it checks), rows,
 * the pay password, orders in each state, and a photo from the album.
 */
public final class Shopper {

    /** GET (body null) or POST (a form or JSON body) to the stand-in with the logged-in user's token; the answer's Result. */
    public static Object api(String pathAndQuery, String body) {
        try {
            JSONObject answer = new JSONObject(Drive.call(pathAndQuery, body, Drive.token()));
            if (answer.getInt("Status") != 1) {
                throw new AssertionError(pathAndQuery + ": " + answer);
            }
            return answer.get("Result");
        } catch (AssertionError e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(pathAndQuery, e);
        }
    }

    /** The ID of the logged-in user's address of this name, added first unless the book has it. */
    public static String address(String name) throws Exception {
        for (int added = 0; added < 2; added++) {
            JSONArray all = ((JSONObject) api("/api/Address/GetListByPage?pageIndex=1", null)).getJSONArray("Data");
            for (int i = 0; i < all.length(); i++) {
                if (all.getJSONObject(i).getString("Name").equals(name)) {
                    return all.getJSONObject(i).getString("ID");
                }
            }
            api("/api/Address/Add", "name=" + name + "&phone=13800001111&provice=浙江省&city=宁波市&region=鄞州区&address=" + name + "路1号&isDefault=0");
        }
        throw new AssertionError("no address " + name);
    }

    /** Types the six-digit pay password into the dialog and confirms it. */
    public static void pin(Dialog dialog, String pin) {
        ((EditText) dialog.findViewById(R.id.my_psw)).setText(pin);
        Drive.tap(dialog.findViewById(R.id.tv_ok));
    }

    /** The pay password the tests that pay as the seeded user set and use. */
    public static final String PIN = "123456";

    /** Sets the pay password PIN on the account screen (mine tab, account) unless one is set, and comes back to main. */
    public static void payPassword(MainActivity main) throws Exception {
        if (!((JSONObject) api("/api/User/Info", null)).getBoolean("IsPayPasswordSeted")) {
            Drive.tap(((ViewGroup) main.findViewById(R.id.tl_2)).getChildAt(4));
            Drive.tap(main.findViewById(R.id.btn_account));
            final AccountActivity account = Drive.next(AccountActivity.class);
            Drive.tap(account.findViewById(R.id.ll_set_pwd));
            pin(ShadowDialog.getLatestDialog(), PIN);
            Drive.until("the pay password to be set", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return account.findViewById(R.id.ll_pwd).getVisibility() == View.VISIBLE;
                }
            });
            account.finish();
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
            InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
            Drive.until("the mine tab to learn of it", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).getBoolean("isPayPwd", false);
                }
            });
        }
    }

    /** An unpaid buy-now order of quantity of the product, to the address of this name; its ID. */
    public static String unpaid(String product, int quantity, String name) throws Exception {
        return (String) api("/api/Home/InstandPay?ID=" + product + "&Quantity=" + quantity + "&AddressID=" + address(name), "{\"BeiZhu\":[]}");
    }

    /** An order of one of the product, paid from the wallet with PIN; its ID. */
    public static String paid(String product) throws Exception {
        String id = unpaid(product, 1, "周九");
        api("/api/Home/PayOrderUseBalance?OrderID=" + id + "&PayPassword=" + MD5.Md5(PIN), null);
        return id;
    }

    /** Opens my orders from the mine tab's entry with this ID. */
    public static OrderActivity orders(MainActivity main, int entry) {
        Drive.tap(((ViewGroup) main.findViewById(R.id.tl_2)).getChildAt(4));
        Drive.tap(main.findViewById(entry));
        return Drive.next(OrderActivity.class);
    }

    /** The row of the order list at this tab of my orders that shows the order, once it shows. */
    public static View order(OrderActivity orders, int tab, String id) {
        ViewPager pager = (ViewPager) orders.findViewById(R.id.viewpager);
        pager.setCurrentItem(tab);
        return Drive.row((ViewGroup) ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.recycle_view), "订单号：" + id);
    }

    /** Adds a photo of the phone's album to the grid: its add cell, "from the album", the newest photo, done. */
    public static void photo(Activity screen, ViewGroup grid) throws Exception {
        final File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.jpg");
        FileOutputStream out = new FileOutputStream(file);
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        Drive.album(file);
        Drive.tap(grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.tikt_photo_add));
        Drive.tap(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.tikt_sheet_items)).getChildAt(1));
        SelectPhotoActivity album = Drive.next(SelectPhotoActivity.class);
        ListView photos = (ListView) album.findViewById(R.id.tikt_photo_list);
        photos.performItemClick(photos.getAdapter().getView(0, null, photos), 0, 0);
        Drive.tap(album.findViewById(R.id.tikt_photo_done));
        Shadows.shadowOf(screen).receiveResult(album.getIntent(), Shadows.shadowOf(album).getResultCode(), Shadows.shadowOf(album).getResultIntent());
        final Dialog progress = ShadowDialog.getLatestDialog();
        Drive.until("the photo to be compressed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !progress.isShowing();
            }
        });
        Drive.settle();
    }
}
