package app.inheritance;

import android.widget.CheckBox;
import android.widget.CompoundButton;

/**
 * Sets parents from this box together with the mother box, so both states give one of four
 * values.
 */
public class FatherCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final InheritanceFragment fragment;

    public FatherCheckListener(InheritanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The other box is read at change time, so the value is right whatever order the boxes are
        // ticked in.
        CheckBox check = fragment.motherCheck;

        if (isChecked) {
            if (check.isChecked()) {
                fragment.parents = "fathermother";
            } else {
                fragment.parents = "father";
            }
        } else if (check.isChecked()) {
            fragment.parents = "mother";
        } else {
            fragment.parents = "";
        }
    }
}
