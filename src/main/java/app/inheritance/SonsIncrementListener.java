/*
 * Raises the shared sons count by one on every click, with no upper bound, and shows it in
 * resultOnes.
 */
package app.inheritance;

import android.view.View;

public class SonsIncrementListener implements View.OnClickListener {

    public final InheritanceFragment fragment;
    public SonsIncrementListener(InheritanceFragment fragment){this.fragment = fragment;}

    @Override
    public void onClick(View v) {
            fragment.sons++;
            fragment.resultOnes.setText(String.valueOf(fragment.sons));
    }
}
