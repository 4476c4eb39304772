package app.inheritance;

import android.view.View;

/**
 * Raises aghd by one, capped at 1399.
 */
public class AghdIncreaseListener implements View.OnClickListener {
    public final DowryFragment dialog;

    public AghdIncreaseListener(DowryFragment dowryFragment) {
        this.dialog = dowryFragment;
    }

    @Override
    public void onClick(View View) {

        if (dialog.aghd < 1399) {
            dialog.aghd = dialog.aghd + 1;
        }
        // Label and bar are refreshed even at the cap, keeping all three in agreement.
        dialog.aghdResult.setText(String.valueOf(dialog.aghd));
        dialog.aghdSeekBar.setProgress(dialog.aghd);
    }
}
