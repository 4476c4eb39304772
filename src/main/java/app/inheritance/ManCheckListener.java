/*
 * Keeps the three spouse radios exclusive by hand and records the choice in spouse, which the
 * calculate listener compares by reference against the same literal.
 */
package app.inheritance;

import android.view.View;
import android.widget.CompoundButton;

/**
 * Selecting this radio sets spouse to "man" and unchecks the other two radios.
 */
public class ManCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final InheritanceFragment fragment;

    public ManCheckListener(InheritanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            fragment.spouse = "man";
            fragment.mojaradRadio.setChecked(false);
            fragment.womanRadio.setChecked(false);
            // Hides the parent options layout, which only the women listener makes visible.
            fragment.bothLayout.setVisibility(View.GONE);
        }
    }
}
