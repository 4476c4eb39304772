package app.inheritance;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Selecting this radio sets spouse to "women", unchecks the others and shows the parent options
 * layout.
 */
public class WomenCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final InheritanceFragment activity;

    public WomenCheckListener(InheritanceFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The layout is hidden on every change and shown again only when checked, so unchecking
        // always leaves it hidden.
        activity.bothLayout.setVisibility(View.GONE);
        if (isChecked) {
            activity.spouse = "women";
            activity.mojaradRadio.setChecked(false);
            activity.manRadio.setChecked(false);
            activity.bothLayout.setVisibility(View.VISIBLE);
        }
    }
}
