/*
 * Click handler that finishes ArayaVahdat_Activity, closing that screen and returning to the one
 * beneath it.
 */
package app.privacy2;

import android.view.View;

import com.miterel.myapplication.arayevahdat.ArayaVahdat_Activity;

public class BackClickListener implements View.OnClickListener {
    public final ArayaVahdat_Activity activity;

    public BackClickListener(ArayaVahdat_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
