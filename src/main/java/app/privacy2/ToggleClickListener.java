/*
 * Expands or collapses the fragment's details panel on each tap and swaps the arrow icon to match.
 */
package app.privacy2;

import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.view.View;

import com.miterel.myapplication.R;

public class ToggleClickListener implements View.OnClickListener {
    public final ArayaFragment fragment;

    public ToggleClickListener(ArayaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Started before the visibility change, so the change is animated.
        TransitionManager.beginDelayedTransition(fragment.detailsPanel, new AutoTransition());
        // Only GONE counts as closed: a GONE panel opens with the down arrow, while any other
        // state, VISIBLE or INVISIBLE, closes to GONE with the left arrow.
        if (fragment.detailsPanel.getVisibility() == View.GONE) {
            fragment.detailsPanel.setVisibility(View.VISIBLE);
            fragment.arrowIcon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_down_24);
        } else {
            fragment.detailsPanel.setVisibility(View.GONE);
            fragment.arrowIcon.setImageResource(R.drawable.ic_baseline_keyboard_arrow_left_24);
        }
    }
}
