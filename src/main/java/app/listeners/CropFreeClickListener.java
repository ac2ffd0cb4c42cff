/*
 * On tap, sets the crop frame to free-form and swaps the toggle images so the free button looks
 * pressed and the portrait button unpressed.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import com.isseiaoki.simplecropview.CropImageView;
import com.lanrovia.lyricalstatus.Activity.Cut_Activity;
import com.lanrovia.lyricalstatus.R;

public class CropFreeClickListener implements View.OnClickListener {
    public final Cut_Activity activity;

    public CropFreeClickListener(Cut_Activity cutActivity) {
        this.activity = cutActivity;
    }

    @Override
    public void onClick(View v) {
        CropImageView cropView = Cut_Activity.getCropImageView(activity);
        cropView.a(CropImageView.a_2.FREE);
        
        ImageView freeButton = Cut_Activity.getBtnFree(activity);
        freeButton.setImageResource(R.drawable.crop_press);
        
        // CropRatio916ClickListener sets the opposite pair, so only one of the two buttons looks
        // pressed after either tap.
        Cut_Activity.getBtnPortrait(activity).setImageResource(R.drawable.potrait_unpress);
    }
}
