package com.obmelio.jiuzhounongji;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.obmelio.jiuzhounongji.login.LoginActivity;
import com.obmelio.jiuzhounongji.login.SplashActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

import standin.StandIn;

/** Drives the app's own screens as a user does, against the backend stand-in. */
public final class Drive {

    /** Lets the app run (main looper, clock, the stand-in's answers) until done holds. */
    public static void until(String what, Callable<Boolean> done) {
        long deadline = System.currentTimeMillis() + 20000;
        try {
            while (!done.call()) {
                if (System.currentTimeMillis() > deadline) {
                    throw new AssertionError("timed out waiting for " + what);
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
            }
        } catch (AssertionError | RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
    }

    /** The activity of the app that it starts next, set up as Android would; fails if it is another one. */
    public static <T extends Activity> T next(Class<T> type) {
        final Intent[] started = new Intent[1];
        until(type.getSimpleName() + " to start", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                started[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                return started[0] != null && started[0].getComponent() != null; // not the platform's permission screen
            }
        });
        assertEquals(type.getName(), started[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, started[0]).setup().get();
    }

    /** Starts the app from its launcher, SplashActivity, and returns the MainActivity it opens. */
    public static MainActivity start() {
        StandIn.ensureStarted();
        Robolectric.buildActivity(SplashActivity.class).setup();
        return next(MainActivity.class);
    }

    /** Starts the app and logs in from the mine tab with the SMS code the stand-in sent (its toast used up); returns MainActivity. */
    public static MainActivity login(final String phone) {
        final String old = StandIn.smsCode(phone);
        MainActivity main = start();
        tap(((ViewGroup) main.findViewById(R.id.tl_2)).getChildAt(4));
        LoginActivity login = next(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        tap(login.findViewById(R.id.btn_code));
        until("a new SMS code", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return StandIn.smsCode(phone) != null && !StandIn.smsCode(phone).equals(old);
            }
        });
        toast("发送成功"); // used up here, so that a later step's wait for its own toast can't take it
        ((EditText) login.findViewById(R.id.et_code)).setText(StandIn.smsCode(phone));
        tap(login.findViewById(R.id.lv_agree));
        tap(login.findViewById(R.id.btn_login));
        return next(MainActivity.class);
    }

    /**
     * Lets the app run until the stand-in has had no request for a while and the main looper is idle, so
     * that no answer is still on its way when the test ends (it would reach the next test's setup).
     */
    public static void settle() {
        final long[] last = {-1, 0};
        until("the app to settle", new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                long size = Files.size(Paths.get(System.getProperty("standin.log")));
                if (size != last[0]) {
                    last[0] = size;
                    last[1] = System.currentTimeMillis();
                }
                return System.currentTimeMillis() - last[1] > 300 && shadowOf(Looper.getMainLooper()).isIdle();
            }
        });
    }

    /** Runs the app until a toast has said text (a later answer may toast over it); that toast is then used up. */
    public static void toast(final String text) {
        until("the toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.showedToast(text);
            }
        });
        ShadowToast.reset();
    }

    /** Runs the app until the view shows text. */
    public static void shows(final View view, final String text) {
        until(text + " on screen", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(view).contains(text);
            }
        });
    }

    /** The row of the list that shows text, once the list shows it (scrolling through its rows, as a user does). */
    public static View row(final ViewGroup list, final String text) {
        final View[] found = new View[1];
        final int[] next = {0};
        until("a row showing " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                for (int i = 0; i < list.getChildCount() && found[0] == null; i++) {
                    if (text(list.getChildAt(i)).contains(text)) {
                        found[0] = list.getChildAt(i);
                    }
                }
                RecyclerView.Adapter adapter = list instanceof RecyclerView ? ((RecyclerView) list).getAdapter() : null;
                if (found[0] == null && adapter != null && adapter.getItemCount() > 0) {
                    ((RecyclerView) list).scrollToPosition(next[0]++ % adapter.getItemCount());
                } else if (found[0] == null && list instanceof AbsListView) {
                    ((AbsListView) list).scrollListBy(list.getHeight() / 2);
                }
                return found[0] != null;
            }
        });
        return found[0];
    }

    /** What the stand-in has logged: the requests it answered and the SMS codes it sent, one a line. */
    public static String log() throws IOException {
        return new String(Files.readAllBytes(Paths.get(System.getProperty("standin.log"))), StandardCharsets.UTF_8);
    }

    /** The token of the user logged in now. */
    public static String token() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).getString("token", "");
    }

    /** What the stand-in answers to a GET of path as the logged-in user. */
    public static String api(String path) throws IOException {
        return call(path, null, token());
    }

    /** Calls the stand-in as the app does, with this token: a GET (body null), or a POST of a JSON body or a form; the answer. */
    public static String call(String path, String body, String token) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL("https://api.shop.example" + path).openConnection();
        connection.setRequestProperty("Authorization", token);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", body.startsWith("{") ? "application/json" : "application/x-www-form-urlencoded");
            connection.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        }
        Scanner answer = new Scanner(connection.getInputStream(), StandardCharsets.UTF_8.name()).useDelimiter("\\A");
        return answer.hasNext() ? answer.next() : "";
    }

    /** The phone's album holds this one picture, its storage is there and the app may read it. */
    public static void album(final File picture) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
                MatrixCursor album = new MatrixCursor(projection);
                album.addRow(new Object[] {picture.getPath()});
                return album;
            }

            @Override
            public String getType(Uri uri) {
                return "image/jpeg";
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] selectionArgs) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
                return 0;
            }
        });
    }

    /** Every text that the views under root show, one per line. */
    public static String text(View root) {
        StringBuilder all = new StringBuilder();
        collect(root, all);
        return all.toString();
    }

    private static void collect(View view, StringBuilder all) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), all);
            }
        }
    }

    /** A pull up at the end of a refresh layout's list, and the app settled on its answer. */
    public static void pullUp(View refreshLayout) {
        ((SmartRefreshLayout) refreshLayout).l();
        settle();
    }

    /** A tap, and what it posts run, as on a device (butterknife takes one tap per frame). */
    public static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
