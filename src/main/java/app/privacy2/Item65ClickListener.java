/*
 * Click handler that opens ArayaVahdat_Activity from the fragment with years set to 1 and type set
 * to 2.
 */
package app.privacy2;

import android.view.View;

public class Item65ClickListener implements View.OnClickListener {
    public final ArayaFragment fragment;

    public Item65ClickListener(ArayaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ArayaFragment.startArayaVahdat(fragment, 1, 2);
    }
}
