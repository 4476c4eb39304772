/*
 * Keeps the fragment's tadiyeh field and label matched to the tadiyeh seek bar. It reads the bar's
 * progress on every change, including changes made by the plus and minus buttons, and again when a
 * drag ends.
 */
package app.inheritance;

import android.widget.SeekBar;

public class TadiyehSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    public final DowryFragment fragment;

    public TadiyehSeekBarListener(DowryFragment dowryFragment) {
        this.fragment = dowryFragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        fragment.tadiyehResult.setText(String.valueOf(seekBar.getProgress()));

        // This reads the bar rather than the progress argument; the two carry the same value in
        // this callback.
        fragment.tadiyeh = seekBar.getProgress();

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {


        fragment.tadiyehResult.setText(String.valueOf(seekBar.getProgress()));

        fragment.tadiyeh = seekBar.getProgress();


    }
}
