package app.inheritance;

import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * The mirror of the father listener: parents comes from both boxes, giving "", "father",
 * "mother" or "fathermother".
 */
public class MotherCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final InheritanceFragment activity;

    public MotherCheckListener(InheritanceFragment activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The father box is read as it is now, so the combined value matches both boxes after any
        // change.
        CheckBox check = activity.fatherCheck;

        if (isChecked) {
            if (check.isChecked()) {
                activity.parents = "fathermother";
            } else {
                activity.parents = "mother";
            }
        } else if (check.isChecked()) {
            activity.parents = "father";
        } else {
            activity.parents = "";
        }
    }
}
