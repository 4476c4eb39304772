/*
 * Click handler that raises the fragment's aghd value by one, capped at 1399, and then pushes it
 * to the aghd label and seek bar, whose own listener copies the bar's progress back.
 */
package app.inheritance;

import android.view.View;

public class AghdIncreaseListener implements View.OnClickListener {
    public final DowryFragment fragment;

    public AghdIncreaseListener(DowryFragment dowryFragment) {
        this.fragment = dowryFragment;
    }

    @Override
    public void onClick(View View) {

        if (fragment.aghd < 1399) {
            fragment.aghd = fragment.aghd + 1;
        }
        fragment.aghdResult.setText(String.valueOf(fragment.aghd));
        fragment.aghdSeekBar.setProgress(fragment.aghd);
    }
}
