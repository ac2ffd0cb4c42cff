package hive.progress.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ixrodor.overwatch.HiveProgressView;

/**
 * Starts the sweep again when it ends, unless it ended by being cancelled.
 */
public class HiveAnimatorListener extends AnimatorListenerAdapter {
    public final HiveProgressView view;
    public boolean cancelled;

    public HiveAnimatorListener(HiveProgressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!cancelled) {
            HiveProgressView.restartSweep(view);
        }
    }
}
