package app.inheritance;

import android.view.View;

/**
 * Lowers tadiyeh by one, never below 1315.
 */
public class TadiyehDecreaseListener implements View.OnClickListener {
    public final DowryFragment dialog;

    public TadiyehDecreaseListener(DowryFragment dowryFragment) {
        this.dialog = dowryFragment;
    }

    @Override
    public void onClick(View View) {

        if (dialog.tadiyeh > 1315) {
            dialog.tadiyeh = dialog.tadiyeh - 1;
        }

        // Setting the bar also fires the seek bar listener, which writes the same value back.
        dialog.tadiyehResult.setText(String.valueOf(dialog.tadiyeh));
        dialog.tadiyehSeekBar.setProgress(dialog.tadiyeh);

    }
}
