/*
 * Converts sizes and margins given for a 1080 by 1920 pixel design into pixels for the current
 * display. Widths are scaled by the screen's width ratio and heights by its height ratio.
 */
package app.editor.support;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

public class DisplayScaler {

    /**
     * These reference sizes are static and shared, so changing either one rescales every later
     * call.
     */
    public static int designWidth = 1080;
    public static int designHeight = 1920;

    public static void setScaledSize(Context context, View view, int width, int height){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The integer math multiplies before dividing and truncates. On a 1440-pixel-wide screen,
        // design width 540 gives 720, and 100 gives 133.
        int screenWidth = dm.widthPixels * width / designWidth;
        int screenHeight = dm.heightPixels * height / designHeight;
        // The layout params are changed in place with no requestLayout call, so the new size
        // appears only at the view's next layout.
        view.getLayoutParams().width = screenWidth;
        view.getLayoutParams().height = screenHeight;
    }

    public static void setScaledLeftMargin(Context context, View view, int width){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels * width / designWidth;
        // Nothing changes unless the params support margins. Top, right and bottom margins are set
        // to 0.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(screenWidth,0,0,0);
            view.requestLayout();
        }
    }

    public static void setScaledHeight(Context context, View view, int height){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels * height / designHeight;
        view.getLayoutParams().height = screenHeight;
    }

    public static void setScaledMargins(Context context, View view, int left, int top, int right, int bottom){
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenLeft = dm.widthPixels * left / designWidth;
        int screenTop = dm.heightPixels * top / designHeight;
        int screenRight = dm.widthPixels * right / designWidth;
        int screenBottom = dm.heightPixels * bottom / designHeight;
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams){
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(screenLeft,screenTop,screenRight,screenBottom);
            view.requestLayout();
        }
    }
}
