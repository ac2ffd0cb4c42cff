/*
 * Shows a full-screen splash layout and, after a 5000 ms delay, hands control to
 * SplashToHomeRunnable, which is built with this activity.
 */
package com.lanrovia.lyricalstatus.Activity;

import a.b.i.a.m;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager.LayoutParams;

import com.lanrovia.lyricalstatus.R;

import app.listeners.SplashToHomeRunnable;
import e.e.b.b.f.a.D;

public class Splash_Activity extends m {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        D.a().a(this, "YOUR_ADMOB_APP_ID", null, null);
        getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
        // The no-argument Handler binds to the looper of the calling thread, here the UI thread,
        // so the runnable runs there about five seconds after onCreate.
        new Handler().postDelayed(new SplashToHomeRunnable(this), 5000L);
    }


}
