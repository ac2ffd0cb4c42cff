/*
 * On tap, fixes the crop frame to a 9:16 ratio and swaps the toggle images so portrait looks
 * pressed and free unpressed, the reverse of CropFreeClickListener.
 */
package app.listeners;

import android.view.View;

import com.isseiaoki.simplecropview.CropImageView;
import com.lanrovia.lyricalstatus.Activity.Cut_Activity;
import com.lanrovia.lyricalstatus.R;

public class CropRatio916ClickListener implements View.OnClickListener {
    public final Cut_Activity activity;

    public CropRatio916ClickListener(Cut_Activity cutActivity) {
        this.activity = cutActivity;
    }

    @Override
    public void onClick(View v) {
        CropImageView cropView = Cut_Activity.getCropImageView(activity);
        cropView.a(CropImageView.a_2.RATIO_9_16);
        
        Cut_Activity.getBtnFree(activity).setImageResource(R.drawable.crop_unpress);
        Cut_Activity.getBtnPortrait(activity).setImageResource(R.drawable.potrait_press);
    }
}
