/*
 * Click handler that lowers the fragment's tadiyeh value by one, stopping at 1315, and writes it
 * to the tadiyeh label and seek bar. The bar's listener then copies the bar's progress back into
 * the field.
 */
package app.inheritance;

import android.view.View;

public class TadiyehDecreaseListener implements View.OnClickListener {
    public final DowryFragment fragment;

    public TadiyehDecreaseListener(DowryFragment dowryFragment) {
        this.fragment = dowryFragment;
    }

    @Override
    public void onClick(View View) {

        if (fragment.tadiyeh > 1315) {
            fragment.tadiyeh = fragment.tadiyeh - 1;
        }

        fragment.tadiyehResult.setText(String.valueOf(fragment.tadiyeh));
        fragment.tadiyehSeekBar.setProgress(fragment.tadiyeh);

    }
}
