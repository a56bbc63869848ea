package com.obmelio.jiuzhounongji.order;

import android.content.Context;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.obmelio.jiuzhounongji.Drive;
import com.obmelio.jiuzhounongji.R;

import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;

/** What the tests of the cart, checkout and order jobs share: the stand-in's HTTP API as the logged-in user, and rows. */
public final class Shopper {

    /** GET (body null) or POST (a form or JSON body) to the stand-in with the logged-in user's token; the answer's Result. */
    public static Object api(String pathAndQuery, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL("https://api.shop.example" + pathAndQuery).openConnection();
            connection.setRequestProperty("Authorization", RuntimeEnvironment.getApplication()
                    .getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("token", ""));
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(body.getBytes(StandardCharsets.UTF_8));
                out.close();
            }
            InputStream in = connection.getInputStream();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                bytes.write(buffer, 0, n);
            }
            JSONObject answer = new JSONObject(bytes.toString("UTF-8"));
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

    /** Adds an address to the logged-in user's book and returns its ID (the last one listed). */
    public static String address(String name) throws Exception {
        api("/api/Address/Add", "name=" + name + "&phone=13800001111&provice=浙江省&city=宁波市&region=鄞州区&address=" + name + "路1号&isDefault=0");
        org.json.JSONArray all = ((JSONObject) api("/api/Address/GetListByPage?pageIndex=1", null)).getJSONArray("Data");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getString("Name").equals(name)) {
                return all.getJSONObject(i).getString("ID");
            }
        }
        throw new AssertionError("no address " + name);
    }

    /** The row of the list that shows this text, once it shows. */
    public static View row(final ViewGroup list, final String text) {
        final View[] found = new View[1];
        Drive.until("a row with " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < list.getChildCount(); i++) {
                    if (Drive.text(list.getChildAt(i)).contains(text)) {
                        found[0] = list.getChildAt(i);
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    /** Runs the app until the view shows this text. */
    public static void shows(final View view, final String text) {
        Drive.until(text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Drive.text(view).contains(text);
            }
        });
    }

    /** Types the six-digit pay password into the dialog and confirms it. */
    public static void pin(Dialog dialog, String pin) {
        ((EditText) dialog.findViewById(R.id.my_psw)).setText(pin);
        Drive.tap(dialog.findViewById(R.id.tv_ok));
    }
}
