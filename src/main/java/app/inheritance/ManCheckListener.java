package app.inheritance;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Selecting this radio sets spouse to "man" and unchecks the other two radios.
 */
public class ManCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final InheritanceFragment activity;

    public ManCheckListener(InheritanceFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.spouse = "man";
            activity.mojaradRadio.setChecked(false);
            activity.womanRadio.setChecked(false);
            // The parent options layout is hidden for this option as it is for mojarad.
            activity.bothLayout.setVisibility(View.GONE);
        }
    }
}
