/*
 * Recomputes parents from both check boxes on every change of the mother box, reading the father
 * box's current state, so the value stays right whichever box changes last; the calculate listener
 * matches it with equals.
 */
package app.inheritance;

import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * The mirror of the father listener: parents comes from both boxes, giving "", "father",
 * "mother" or "fathermother".
 */
public class MotherCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final InheritanceFragment fragment;

    public MotherCheckListener(InheritanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Example: checking mother while father is already checked reads true here and gives
        // "fathermother".
        CheckBox check = fragment.fatherCheck;

        if (isChecked) {
            if (check.isChecked()) {
                fragment.parents = "fathermother";
            } else {
                fragment.parents = "mother";
            }
        } else if (check.isChecked()) {
            fragment.parents = "father";
        } else {
            fragment.parents = "";
        }
    }
}
