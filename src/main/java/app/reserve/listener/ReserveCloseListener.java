/*
 * Closes the first reservation step: a click handler that keeps the activity and finishes it on
 * any click.
 */
package app.reserve.listener;

import android.view.View;

import com.miterel.myapplication.reserve.Step_One_Reserve;

public class ReserveCloseListener implements View.OnClickListener {
    public final Step_One_Reserve activity;

    public ReserveCloseListener(Step_One_Reserve activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
