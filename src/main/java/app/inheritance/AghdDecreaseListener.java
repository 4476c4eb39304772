package app.inheritance;

import android.view.View;

/**
 * Lowers aghd by one, never below 1315.
 */
public class AghdDecreaseListener implements View.OnClickListener {
    public final DowryFragment dialog;

    public AghdDecreaseListener(DowryFragment dowryFragment) {
        this.dialog = dowryFragment;
    }

    @Override
    public void onClick(View View) {

        if (dialog.aghd > 1315) {
            dialog.aghd = dialog.aghd - 1;
        }

        // Setting the bar also fires the seek bar listener, which writes the same value back.
        dialog.aghdResult.setText(String.valueOf(dialog.aghd));
        dialog.aghdSeekBar.setProgress(dialog.aghd);

    }
}
