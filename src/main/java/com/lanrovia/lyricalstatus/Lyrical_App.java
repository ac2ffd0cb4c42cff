/*
 * Startup for the application: it stores the application context in a static field, configures the
 * shared image loader, and passes a NotificationOpenHandler to the da.a_2 builder from da.e(this)
 * before calling its a() method. attachBaseContext calls a_2.b(this) right after the base context
 * is attached, which the platform does before onCreate.
 */
package com.lanrovia.lyricalstatus;

import a.b.f.a_2;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import app.notify.NotificationOpenHandler;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import e.k.da;

public final class Lyrical_App extends Application {
    /**
     * Null until onCreate runs.
     */
    public static Context appContext;

    /**
     * Configures the image loader: build() runs after every setter, and its result is handed to
     * ImageLoader.getInstance().init(...).
     */
    public static void initImageLoader(Context context) {
        ImageLoaderConfiguration.Builder builder = new ImageLoaderConfiguration.Builder(context);
        // Priority 3 is below Java's default thread priority of 5.
        builder.threadPriority(3);
        // Keeps one decoded size per image in the memory cache.
        builder.denyCacheImageMultipleSizesInMemory();
        builder.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        // 52428800 bytes is 50 MiB of disk cache.
        builder.diskCacheSize(52428800);
        // LIFO loads the most recently queued image first.
        builder.tasksProcessingOrder(QueueProcessingType.LIFO);
        builder.writeDebugLogs();

        ImageLoader.getInstance().init(builder.build());
    }

    @Override
    public void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        a_2.b(this);
    }

    @Override
    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        initImageLoader(getApplicationContext());
        da.a_2 builder = da.e(this);
        NotificationOpenHandler notificationOpenedHandler = new NotificationOpenHandler(this);
        builder.a(notificationOpenedHandler);
        builder.a();
    }
}
