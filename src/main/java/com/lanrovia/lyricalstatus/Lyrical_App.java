package com.lanrovia.lyricalstatus;

import a.b.f.a_2;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.os.Build;

import app.notify.NotificationOpenHandler;
import e.j.a.a.a.b.c_2;
import e.j.a.b.a.b_2;
import e.j.a.b.d_2;
import e.j.a.b.f_2;
import e.k.da;

public final class Lyrical_App extends Application {
    public static Context appContext;

    /**
     * builder.a() with no argument is called only after every setter above, and its result is
     * handed to d_2.a().a(...).
     */
    public static void initImageLoader(Context context) {
        f_2.a_2 builder = new f_2.a_2(context);
        builder.b(3);
        builder.b();
        builder.a(new c_2());
        builder.a(52428800);
        builder.a(b_2.LIFO);
        builder.c();

        d_2.a().a(builder.a());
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
        // appContext stays null until this line runs, so a ContentProvider, which is created
        // before onCreate, would see null.
        appContext = getApplicationContext();
        initImageLoader(getApplicationContext());
        da.a_2 builder = da.e(this);
        NotificationOpenHandler notificationOpenedHandler = new NotificationOpenHandler(this);
        builder.a(notificationOpenedHandler);
        builder.a();
    }
}
