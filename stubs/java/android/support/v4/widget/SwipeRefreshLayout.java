// Stand-in for the support library's SwipeRefreshLayout, under the names the app calls.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Holds one child. Pulling down while the child is at its top shows a spinner that follows the
 * finger; released past the threshold it keeps spinning and the listener's onRefresh() is called.
 */
public class SwipeRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();
    }

    final int touchSlop;
    final float density;
    final float threshold;
    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    final RectF arc = new RectF();
    OnRefreshListener listener;
    int[] colors = {Color.BLACK};
    boolean refreshing, pulling;
    float downY, pull;

    public SwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        density = getResources().getDisplayMetrics().density;
        threshold = 64 * density;
        setWillNotDraw(false);
    }

    /** Sets the spinner's colours from colour resource ids; it turns through them while refreshing. */
    public void b(int... colorResIds) {
        colors = new int[colorResIds.length];
        for (int index = 0; index < colorResIds.length; index++) {
            colors[index] = getContext().getColor(colorResIds[index]);
        }
        invalidate();
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.listener = listener;
    }

    public void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        if (!refreshing) {
            pull = 0;
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightSpec);
        setMeasuredDimension(width, height);
        if (getChildCount() > 0) {
            getChildAt(0).measure(
                    MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
        }
    }

    /**
     * Only touch interception starts a pull here; the library also takes pulls through nested
     * scrolling from children such as RecyclerView.
     */
    boolean canChildScrollUp() {
        return getChildCount() > 0 && getChildAt(0).canScrollVertically(-1);
    }

    void startPullIfNeeded(float y) {
        // isEnabled() is not checked, so setEnabled(false) does not stop pulls here, unlike the
        // library.
        if (!pulling && !refreshing && y - downY > touchSlop && !canChildScrollUp()) {
            pulling = true;
            if (getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                startPullIfNeeded(event.getY());
                break;
        }
        return pulling;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                startPullIfNeeded(event.getY());
                if (pulling) {
                    // Follows the finger one to one, while the library halves the distance with a
                    // drag rate of 0.5, so a 100 px pull past the slop counts as 100 here but 50
                    // there.
                    pull = Math.max(0, event.getY() - downY - touchSlop);
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pulling) {
                    pulling = false;
                    if (event.getActionMasked() == MotionEvent.ACTION_UP && pull > threshold) {
                        setRefreshing(true);
                        if (listener != null) {
                            listener.onRefresh();
                        }
                    } else {
                        pull = 0;
                    }
                    invalidate();
                }
                break;
        }
        return true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!pulling && !refreshing) {
            return;
        }
        float radius = 12 * density;
        float distance = refreshing ? threshold : Math.min(pull, threshold);
        float cx = getWidth() / 2f, cy = distance - radius - 4 * density;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        canvas.drawCircle(cx, cy, radius + 6 * density, paint);
        float start = refreshing ? (SystemClock.uptimeMillis() / 2) % 360 : 0;
        float sweep = refreshing ? 270 : 270 * distance / threshold;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3 * density);
        paint.setColor(colors.length == 0 ? Color.BLACK : colors[(int) (SystemClock.uptimeMillis() / 1000) % colors.length]);
        arc.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawArc(arc, start, sweep, false, paint);
        if (refreshing) {
            postInvalidateOnAnimation();
        }
    }
}
