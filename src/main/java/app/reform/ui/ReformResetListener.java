/*
 * Clears the filter on click. It hides the empty view, shows the loading animation and plays it,
 * empties the activity's list and refreshes the adapter, then reloads through loadIdioms and hides
 * the cancel-filter control.
 */
package app.reform.ui;

import android.view.View;

import com.miterel.myapplication.reform.Reform2_Acivity;

/**
 * حذف فیلتر و بارگذاری دوباره لیست
 */
public class ReformResetListener implements View.OnClickListener {
    public final Reform2_Acivity activity;
    public ReformResetListener(Reform2_Acivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.emptyLayout.setVisibility(View.GONE);
        activity.loadLayout.setVisibility(View.VISIBLE);
        activity.loadingAnimation.playAnimation();
        activity.items.clear();
        // Guards the case where no adapter has been created yet.
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
        activity.loadIdioms();
        activity.cancelFilter.setVisibility(View.GONE);
    }
}
