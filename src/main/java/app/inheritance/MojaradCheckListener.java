package app.inheritance;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Selecting this radio sets spouse and clears the other two radios, since they act as a group by
 * hand.
 */
public class MojaradCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final InheritanceFragment fragment;
    public MojaradCheckListener(InheritanceFragment fragment){this.fragment = fragment;}

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            fragment.spouse = "mojarad";
            fragment.manRadio.setChecked(false);
            fragment.womanRadio.setChecked(false);
            // The parent options layout is hidden whenever this option is chosen.
            fragment.bothLayout.setVisibility(View.GONE);
        }
    }
}
