/*
 * Animation listener that, once an animation ends, calls clearAnimation on the view it was built
 * with, so the view no longer holds the finished animation; start and repeat events are ignored.
 */
package app.ui.drag;

import android.view.View;
import android.view.animation.Animation;

import com.lanrovia.lyricalstatus.dragrecyclerview.DragRecyclerView;

public class ClearAnimationListener implements Animation.AnimationListener {

    public final View view;

    public ClearAnimationListener(
            DragRecyclerView dragRecyclerView,
            View view) {

        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {

        view.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
