/*
 * Keeps the fragment's aghd field and its label matched to the aghd seek bar. It reads the bar's
 * current progress on every change and again when a drag ends.
 */
package app.inheritance;

import android.widget.SeekBar;

public class AghdSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final DowryFragment fragment;

    public AghdSeekBarListener(DowryFragment dowryFragment) {
        this.fragment = dowryFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        fragment.aghdResult.setText(String.valueOf(seekBar.getProgress()));
        // The field follows the bar, and setProgress from the buttons also lands here, so the
        // calculation reads whatever value the bar's range allows.
        fragment.aghd = seekBar.getProgress();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        fragment.aghdResult.setText(String.valueOf(seekBar.getProgress()));
        fragment.aghd = seekBar.getProgress();
    }
}
