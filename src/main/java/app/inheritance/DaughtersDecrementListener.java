/*
 * Lowers the shared daughters count by one on each click, never below zero, and writes the new
 * count to resultTwo for display.
 */
package app.inheritance;

import android.view.View;

public class DaughtersDecrementListener implements View.OnClickListener {

    public final InheritanceFragment fragment;
    public DaughtersDecrementListener(InheritanceFragment fragment){this.fragment = fragment;}

    @Override
    public void onClick(View v) {
        if(fragment.daughters>=1){
            fragment.daughters--;
            fragment.resultTwo.setText(String.valueOf(fragment.daughters));
        }
    }
}
