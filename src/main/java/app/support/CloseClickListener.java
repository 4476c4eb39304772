/*
 * Click handler that finishes Support_Activity, closing the support screen when its view is
 * tapped.
 */
package app.support;

import android.view.View;

import com.miterel.myapplication.support.Support_Activity;

public class CloseClickListener implements View.OnClickListener {
    public final Support_Activity activity;

    public CloseClickListener(Support_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
