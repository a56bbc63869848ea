/*
 * Sets up app-wide services when the process starts: share configuration, push, the image loader,
 * and, only in the main process, Rong IM with image and camera input for private chats plus an
 * unread-message listener. It also keeps the application context in a static field and installs a
 * default handler for uncaught exceptions. getProcessName is also used by MainActivity to tell the
 * main process apart by comparing its name with the package name.
 */
package com.obmelio.jiuzhounongji;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;

import cn.jpush.android.api.JPushInterface;

import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.umeng.socialize.PlatformConfig;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.widget.provider.CameraInputProvider;
import io.rong.imkit.widget.provider.ImageInputProvider;
import io.rong.imkit.widget.provider.InputProvider;
import io.rong.imlib.model.Conversation;

public class MyApplication extends MultiDexApplication {

    /**
     * Assigned in onCreate, so it is null until the application has been created.
     */
    public static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        /**
         * 友盟微信分享
         */
        PlatformConfig.setWeixin("", "");
        com.b.e.a.a(this);
        /**
         * 极光推送
         */
        JPushInterface.setDebugMode(true);
        JPushInterface.a(this);
        initImageLoader();
        appContext = getApplicationContext();

        // Application onCreate runs in each of the app's processes; IM setup is limited to the one
        // named like the package, and a null process name skips it.
        if (getApplicationInfo().packageName.equals(MyApplication.getProcessName(getApplicationContext()))) {

            /**
             * 初始化
             */
            RongIM.init(this);

            InputProvider.ExtendProvider[] provider = {
                    new ImageInputProvider(RongContext.getInstance()),
                    new CameraInputProvider(RongContext.getInstance())
            };

            /**
             * 设置扩展功能
             */
            RongIM.resetInputExtensionProvider(Conversation.ConversationType.PRIVATE, provider);

            /**
             * 设置接收消息的 listener
             */
            RongIM.setOnReceiveMessageListener(new UnreadMessageListener());

        }
        //程序崩溃时触发线程  以下用来捕获程序崩溃异常
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler());

    }
    public Context getAppContext() {//获取上下文
        return appContext;
    }


    /**
     * 获取当前进程名
     *
     * @param context
     * @return 进程名
     */
    public static String getProcessName(Context context) {
        // Matches this process's pid against the running app processes; returns null when no entry
        // matches.
        int pid = android.os.Process.myPid();
        ActivityManager activityManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : activityManager.getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    private void initImageLoader() {
        // Empty or failed URIs show empty_photo. Images are cached in memory and on disk, left
        // unscaled, decoded as RGB_565 (2 bytes per pixel instead of ARGB_8888's 4), and loaded
        // after a 10 ms delay.
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.mipmap.empty_photo)
                .showImageOnFail(R.mipmap.empty_photo)
                .cacheInMemory(true).cacheOnDisk(true).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.NONE).bitmapConfig(Bitmap.Config.RGB_565)
                .delayBeforeLoading(10).build();
        // Memory-cached bitmaps are limited to 320 by 640, with three loader threads, one cached
        // size per image, a weakly held memory cache, and the newest requests served first.
        // Connect and read timeouts are 5 s and 20 s. The later defaultDisplayImageOptions call,
        // with options, is the one kept.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this)
                .memoryCacheExtraOptions(320, 640)
                .threadPoolSize(3)
                .threadPriority(3)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new WeakMemoryCache())
                .tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO)   //LIFO后进先出模式
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .imageDownloader(new com.nostra13.universalimageloader.core.download.BaseImageDownloader(this, 5000, 20000))
                .defaultDisplayImageOptions(options).build();
        ImageLoader.getInstance().init(config);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installed in attachBaseContext so secondary dex files are loadable before onCreate uses
        // any class in them.
        MultiDex.install(this);
    }



    /**
     * 程序崩溃时触发线程  以下用来捕获程序崩溃异常
     */
    class CrashHandler implements Thread.UncaughtExceptionHandler {
        @Override
        public void uncaughtException(Thread thread, Throwable ex) {
            ex.printStackTrace();
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);

        }
    }
}
