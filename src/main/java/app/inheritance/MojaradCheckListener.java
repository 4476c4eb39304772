package app.inheritance;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Selecting this radio sets spouse and clears the other two radios, since they act as a group by
 * hand.
 */
public class MojaradCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final InheritanceFragment activity;
    public MojaradCheckListener(InheritanceFragment activity){this.activity = activity;}

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.spouse = "mojarad";
            activity.manRadio.setChecked(false);
            activity.womanRadio.setChecked(false);
            // The parent options layout is hidden whenever this option is chosen.
            activity.bothLayout.setVisibility(View.GONE);
        }
    }
}
