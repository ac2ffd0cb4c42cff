package hive.progress.support;

import android.animation.ValueAnimator;

import com.ixrodor.overwatch.HiveProgressView;

/**
 * Takes each animated value as the view's progress and redraws it.
 */
public class HiveUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final HiveProgressView view;

    public HiveUpdateListener(HiveProgressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        HiveProgressView.setProgress(view, (Float) animation.getAnimatedValue());
        view.invalidate();
    }
}
