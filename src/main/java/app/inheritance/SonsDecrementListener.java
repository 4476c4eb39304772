/*
 * Lowers the shared sons count by one per click, never below zero, and shows the new count in
 * resultOnes.
 */
package app.inheritance;

import android.view.View;

public class SonsDecrementListener implements View.OnClickListener {

    public final InheritanceFragment fragment;
    public SonsDecrementListener(InheritanceFragment fragment){this.fragment = fragment;}

    @Override
    public void onClick(View v) {
        if(fragment.sons>=1){
            fragment.sons--;
            fragment.resultOnes.setText(String.valueOf(fragment.sons));
        }
    }
}
