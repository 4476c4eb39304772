/*
 * Raises the shared daughters count by one on every click, with no upper bound, and writes it to
 * resultTwo.
 */
package app.inheritance;

import android.view.View;

public class DaughtersIncrementListener implements View.OnClickListener {

    public final InheritanceFragment fragment;
    public DaughtersIncrementListener(InheritanceFragment fragment){this.fragment = fragment;}

    @Override
    public void onClick(View v) {
        fragment.daughters++;
        fragment.resultTwo.setText(String.valueOf(fragment.daughters));
    }
}
