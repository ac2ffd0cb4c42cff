/*
 * Turns gestures from its GestureDetector into actions: short, fast flings become a direction code
 * passed to SwipeCallback.onSwipe, and confirmed single taps can be re-sent to the activity. The
 * detector is built in the constructor, but it reports only events its owner feeds to it.
 */
package app.editor.support;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

    public Activity activity;
    public GestureDetector gestureDetector;

    // configurable gesture parameters
    public int minSwipeDistance = 50;
    /**
     * A fling longer than this many pixels on either axis is ignored. minSwipeDistance and
     * minVelocity set the lower limits per axis.
     */
    public int maxFlingDistance = 350;
    public int minVelocity = 100;
    public int tapAction = 2;

    // interface holding call back methods
    public interface SwipeCallback {
        /**
         * Direction codes: 1 up, 2 down, 3 right, 4 left, judged by where the gesture ended
         * relative to where it started.
         */
        void onSwipe(int direction);
    }

    public SwipeCallback callback;

    public boolean enabled = true;
    public boolean singleTapHandled = false;

    public SwipeGestureListener(Activity activity, SwipeCallback callback){

        this.activity = activity;
        this.gestureDetector = new GestureDetector(this.activity, this);
        this.callback = callback;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean gestureHandled = false;

        float swipeDistanceX = Math.abs(e1.getX() - e2.getX());
        float swipeDistanceY = Math.abs(e1.getY() - e2.getY());
        if((swipeDistanceX > maxFlingDistance) || (swipeDistanceY > maxFlingDistance))
            return gestureHandled;  // swipe too long: not handled

        velocityX = Math.abs(velocityX);
        velocityY = Math.abs(velocityY);

        // The horizontal test runs first, so a fling that qualifies on both axes reports a
        // horizontal direction. For example, x from 300 to 200 at 500 pixels per second moves 100
        // at more than the minimum speed and gives 4.
        if((velocityX > minVelocity) && (swipeDistanceX > minSwipeDistance)) {
            if(e1.getX() > e2.getX()) {
                callback.onSwipe(4);
            }else{
                callback.onSwipe(3);
            }
            gestureHandled = true;
        }else if((velocityY > minVelocity) && (swipeDistanceY > minSwipeDistance)) {
            if(e1.getY() > e2.getY()) {
                callback.onSwipe(1);
            }else{
                callback.onSwipe(2);
            }
            gestureHandled = true;
        }
        return gestureHandled;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (tapAction == 2){
            // re-dispatch the tap to the activity with a custom action code
            e.setAction(-13);
            // The same event object is given action -13 and re-sent. false is returned in every
            // case.
            activity.dispatchTouchEvent(e);
        }
        return false;
    }
}
