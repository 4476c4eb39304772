/*
 * Click handler for InheritanceFragment that raises its divisor by one up to 4 and shows the new
 * value. At 4 a click changes nothing, the label included.
 */
package app.inheritance;

import android.view.View;

public class IncrementClickListener implements View.OnClickListener {
    public final InheritanceFragment fragment;

    public IncrementClickListener(InheritanceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.divisor < 4) {
            fragment.divisor++;
            fragment.resultOneSpouse.setText(String.valueOf(fragment.divisor));
        }
    }
}
