// Stand-in for the progress HUD library under the shrunk names: f_2 is the HUD, a_2 its dialog
// (spinner, label and details text), b_2 its styles.
package e.g.a;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class f_2 {
    public enum b_2 {
        /**
         * Only the spinner style exists here, while the library also offers determinate pie,
         * annulus and bar styles.
         */
        SPIN_INDETERMINATE
    }

    /** The dialog that shows the HUD. */
    public a_2 a;
    /** Style of the indicator. */
    public b_2 style = b_2.SPIN_INDETERMINATE;
    /** Dim amount behind the dialog. */
    public float dimAmount = 0f;
    /** Corner radius of the HUD box in dp. */
    public int f = 10;
    /** Grace time in ms before the dialog shows. */
    public int h = 0;
    public Handler i;
    /** Set once the HUD is dismissed, so a pending grace-time show is skipped. */
    public boolean j;
    public final Context context;

    public f_2(Context context) {
        this.context = context;
        this.a = new a_2(context);
    }

    public f_2 a(b_2 style) {
        this.style = style;
        return this;
    }

    public f_2 a(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    /**
     * Dismisses the HUD and cancels a show still waiting for the grace time.
     */
    public void a() {
        this.j = true;
        if (this.i != null) {
            this.i.removeCallbacksAndMessages(null);
            this.i = null;
        }
        if (this.a != null && this.a.isShowing()) {
            this.a.dismiss();
        }
    }

    public class a_2 extends Dialog {
        public TextView d;
        public TextView e_3;
        public String f;
        public String g;

        public a_2(Context context) {
            super(context);
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            Window window = getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(dimAmount);
            setCanceledOnTouchOutside(false);

            Context context = getContext();
            float density = context.getResources().getDisplayMetrics().density;
            int padding = Math.round(16 * density);
            LinearLayout box = new LinearLayout(context);
            box.setOrientation(LinearLayout.VERTICAL);
            box.setGravity(Gravity.CENTER);
            box.setPadding(padding, padding, padding, padding);
            box.setMinimumWidth(Math.round(100 * density));
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xCC000000);
            background.setCornerRadius(f_2.this.f * density);
            box.setBackground(background);

            box.addView(new ProgressBar(context));
            d = newText(context, f, 16);
            e_3 = newText(context, g, 14);
            box.addView(d);
            box.addView(e_3);
            setContentView(box);
        }

        private TextView newText(Context context, String text, int sizeSp) {
            TextView view = new TextView(context);
            view.setTextColor(Color.WHITE);
            view.setTextSize(sizeSp);
            view.setGravity(Gravity.CENTER);
            view.setText(text);
            view.setVisibility(text != null ? View.VISIBLE : View.GONE);
            return view;
        }
    }
}
