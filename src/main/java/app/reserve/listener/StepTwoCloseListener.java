/*
 * Closes the second reservation step: a click handler that keeps the activity and finishes it on
 * any click.
 */
package app.reserve.listener;

import android.view.View;

import com.miterel.myapplication.reserve.Step_Two_Activity;

public final class StepTwoCloseListener implements View.OnClickListener {
    public final Step_Two_Activity activity;

    public StepTwoCloseListener(Step_Two_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
