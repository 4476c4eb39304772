/*
 * Click handler that lowers the fragment's aghd value by one, stopping at 1315, and then writes it
 * to both the aghd label and the aghd seek bar, so the label refreshes even at the floor.
 */
package app.inheritance;

import android.view.View;

public class AghdDecreaseListener implements View.OnClickListener {
    public final DowryFragment fragment;

    public AghdDecreaseListener(DowryFragment dowryFragment) {
        this.fragment = dowryFragment;
    }

    @Override
    public void onClick(View View) {

        if (fragment.aghd > 1315) {
            fragment.aghd = fragment.aghd - 1;
        }

        fragment.aghdResult.setText(String.valueOf(fragment.aghd));
        fragment.aghdSeekBar.setProgress(fragment.aghd);

    }
}
