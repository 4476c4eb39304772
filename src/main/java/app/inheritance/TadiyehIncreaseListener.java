package app.inheritance;

import android.view.View;

/**
 * Raises tadiyeh by one, capped at 1399.
 */
public class TadiyehIncreaseListener implements View.OnClickListener {
    public final DowryFragment dialog;

    public TadiyehIncreaseListener(DowryFragment dowryFragment) {
        this.dialog = dowryFragment;
    }

    @Override
    public void onClick(View View) {
        if (dialog.tadiyeh < 1399) {
            dialog.tadiyeh = dialog.tadiyeh + 1;
        }
        // Label and bar are refreshed even at the cap, keeping all three in agreement.
        dialog.tadiyehResult.setText(String.valueOf(dialog.tadiyeh));
        dialog.tadiyehSeekBar.setProgress(dialog.tadiyeh);
    }
}
