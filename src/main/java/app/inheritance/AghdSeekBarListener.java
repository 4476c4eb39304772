package app.inheritance;

import android.widget.SeekBar;

/**
 * Keeps DowryFragment.aghd and its label in step with the seek bar.
 */
public class AghdSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final DowryFragment dialog;

    public AghdSeekBarListener(DowryFragment dowryFragment) {
        this.dialog = dowryFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        dialog.aghdResult.setText(String.valueOf(seekBar.getProgress()));
        dialog.aghd = seekBar.getProgress();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Repeats the update on release so the final position is always stored.
        dialog.aghdResult.setText(String.valueOf(seekBar.getProgress()));
        dialog.aghd = seekBar.getProgress();
    }
}
