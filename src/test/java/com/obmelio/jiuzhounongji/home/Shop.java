package com.obmelio.jiuzhounongji.home;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.obmelio.jiuzhounongji.Drive;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.Callable;

/** What the shop-page tests share: rows of a list by their text, the toasts shown, the stand-in's answers. */
public final class Shop {

    /** The row of the list that shows text, once the list shows it (scrolling on to it, as a user does). */
    public static View row(final ViewGroup list, final String text) {
        final View[] found = new View[1];
        Drive.until("a row showing " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                    if (Drive.text(list.getChildAt(i)).contains(text)) {
                        found[0] = list.getChildAt(i);
                    }
                }
                if (found[0] == null && list instanceof RecyclerView) {
                    list.scrollBy(list.canScrollHorizontally(1) ? list.getWidth() / 2 : 0, list.canScrollVertically(1) ? list.getHeight() / 2 : 0);
                } else if (found[0] == null && list instanceof AbsListView) {
                    ((AbsListView) list).scrollListBy(list.getHeight() / 2);
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** Runs the app until the view shows text. */
    public static void shows(final View view, final String text) {
        Drive.until(text + " on screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Drive.text(view).contains(text);
            }
        });
    }

    /** Runs the app until the stand-in has logged this request (its method and path, with the query's start). */
    public static void asked(final String request) {
        Drive.until("the request " + request, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return log().contains(request);
            }
        });
    }

    /** The page of the banner at this position, shown (the banner turns by itself, so it is turned there first). */
    public static View bannerPage(final ViewPager banner, int position) {
        Drive.until("the banner's pages", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return banner.getChildCount() > 1;
            }
        });
        banner.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i).getLeft() == banner.getScrollX()) {
                return banner.getChildAt(i);
            }
        }
        throw new AssertionError("no banner page at " + position);
    }

    /** What the stand-in has logged: the requests it answered, one a line. */
    public static String log() throws Exception {
        return new String(Files.readAllBytes(Paths.get(System.getProperty("standin.log"))), StandardCharsets.UTF_8);
    }

    /** The logged-in user's token. */
    public static String token() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("token", "");
    }

    /** What the stand-in answers to a GET of path with the logged-in user's token. */
    public static String api(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("https://api.shop.example" + path).openConnection();
        connection.setRequestProperty("Authorization", token());
        InputStream in = connection.getInputStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
