/*
 * Click handler that finishes the given Terminology_Activity, so the view it is attached to closes
 * that screen.
 */
package app.terminology;

import android.view.View;

import com.miterel.myapplication.terminology.Terminology_Activity;

public class CloseClickListener implements View.OnClickListener {
    public final Terminology_Activity activity;

    public CloseClickListener(final Terminology_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        activity.finish();
    }
}
