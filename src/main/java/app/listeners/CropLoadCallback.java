/*
 * Implements c_2 for a Cut_Activity; the constructor accepts the activity but stores nothing, so
 * instances carry no state.
 */
package app.listeners;

import com.lanrovia.lyricalstatus.Activity.Cut_Activity;

import e.f.a.b.c_2;

/**
 * Both a() overloads are empty, so results and errors delivered here are dropped.
 */
public class CropLoadCallback implements c_2 {
    public CropLoadCallback(Cut_Activity cutActivity) {
    }

    public void a() {
    }

    @Override
    public void a(Throwable th) {
    }
}
