package com.obmelio.jiuzhounongji;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: `mvn -B test -Dtest=StartApp` starts the backend stand-in, launches SplashActivity under
 * MyApplication, lets the app run until MainActivity shows, and prints that screen and its text.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        final MainActivity main = Drive.start();
        Drive.until("the home feed", new java.util.concurrent.Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Drive.text(main.getWindow().getDecorView()).contains("¥");
            }
        });
        System.out.println("Screen: " + main.getClass().getName());
        System.out.println(Drive.text(main.getWindow().getDecorView()));
    }
}
