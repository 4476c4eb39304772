package app.inheritance;

import android.view.View;

/**
 * Lowers the counter by one, never below 1, and shows the new value.
 */
public class DecrementClickListener implements View.OnClickListener {
    public final InheritanceFragment fragment;

    public DecrementClickListener(InheritanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.divisor > 1) {
            fragment.divisor--;
            fragment.resultOneSpouse.setText(String.valueOf(fragment.divisor));
        }
    }
}
