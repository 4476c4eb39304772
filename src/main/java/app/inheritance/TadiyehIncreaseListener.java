/*
 * Click handler that raises the fragment's tadiyeh value by one, capped at 1399, and writes it to
 * the tadiyeh label and seek bar. The bar's listener then copies the bar's progress back into the
 * field.
 */
package app.inheritance;

import android.view.View;

public class TadiyehIncreaseListener implements View.OnClickListener {
    public final DowryFragment fragment;

    public TadiyehIncreaseListener(DowryFragment dowryFragment) {
        this.fragment = dowryFragment;
    }

    @Override
    public void onClick(View View) {
        if (fragment.tadiyeh < 1399) {
            fragment.tadiyeh = fragment.tadiyeh + 1;
        }
        fragment.tadiyehResult.setText(String.valueOf(fragment.tadiyeh));
        fragment.tadiyehSeekBar.setProgress(fragment.tadiyeh);
    }
}
