// Stand-in for the design library's TabLayout, under the names the app calls.
package android.support.design.widget;

import a.b.h.a.B;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row of tabs titled by the bound ViewPager's adapter, rebuilt when the adapter is set. Tapping a
 * tab selects its page; the selected tab is white and underlined in the theme's accent colour.
 */
public class TabLayout extends HorizontalScrollView {
    final LinearLayout strip;
    final Paint indicatorPaint = new Paint();
    final int indicatorHeight;
    final float density;
    ViewPager viewPager;

    final ViewPager.f_2 pageListener = new ViewPager.f_2() {
        @Override
        public void a(int state) {
        }

        // Empty, so the indicator jumps between tabs, while the library's listener slides it along
        // with the page offset.
        @Override
        public void a(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void b(int position) {
            select(position);
        }
    };

    final ViewPager.OnAdapterChangeListener adapterListener = new ViewPager.OnAdapterChangeListener() {
        @Override
        public void onAdapterChanged(ViewPager pager, B oldAdapter, B newAdapter) {
            // Only replacing the adapter rebuilds the tabs; the library also listens for changes
            // to the adapter's data.
            populate();
        }
    };

    final View.OnClickListener tabClick = new View.OnClickListener() {
        @Override
        public void onClick(View tab) {
            viewPager.setCurrentItem(strip.indexOfChild(tab));
        }
    };

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        TypedValue accent = new TypedValue();
        // Style attributes in attrs such as tabIndicatorColor are not read, so the accent colour
        // is always used, unlike the library.
        context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        indicatorPaint.setColor(accent.data);
        indicatorHeight = Math.round(3 * density);
    }

    /** Binds the tabs to the pager. */
    public void a(ViewPager pager) {
        viewPager = pager;
        pager.c(pageListener);
        pager.addOnAdapterChangeListener(adapterListener);
        populate();
    }

    void populate() {
        strip.removeAllViews();
        B adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.a();
        int padding = Math.round(16 * density);
        for (int position = 0; position < count; position++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(position));
            tab.setAllCaps(true);
            tab.setSingleLine(true);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(padding, 0, padding, 0);
            tab.setOnClickListener(tabClick);
            strip.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1f));
        }
        select(viewPager.getCurrentItem());
    }

    void select(int position) {
        for (int index = 0; index < strip.getChildCount(); index++) {
            TextView tab = (TextView) strip.getChildAt(index);
            tab.setSelected(index == position);
            // Fixed colours that ignore any tabTextColor attribute, which the library reads from
            // the layout.
            tab.setTextColor(index == position ? Color.WHITE : 0xB3FFFFFF);
        }
        View tab = strip.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = viewPager == null ? null : strip.getChildAt(viewPager.getCurrentItem());
        if (tab != null) {
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }
}
