/*
 * Closes the third reservation step: a click handler that keeps the activity and finishes it on
 * any click.
 */
package app.reserve.listener;

import android.view.View;

import com.miterel.myapplication.reserve.Step_Tree_Activity;

public class TreeCloseListener implements View.OnClickListener {
    public final Step_Tree_Activity activity;

    public TreeCloseListener(Step_Tree_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
