package app.inheritance;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Selecting this radio sets spouse to "women", unchecks the others and shows the parent options
 * layout.
 */
public class WomenCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final InheritanceFragment fragment;

    public WomenCheckListener(InheritanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The layout is hidden on every change and shown again only when checked, so unchecking
        // always leaves it hidden.
        fragment.bothLayout.setVisibility(View.GONE);
        if (isChecked) {
            fragment.spouse = "women";
            fragment.mojaradRadio.setChecked(false);
            fragment.manRadio.setChecked(false);
            fragment.bothLayout.setVisibility(View.VISIBLE);
        }
    }
}
