/*
 * Click handler that clears the current results on Terminology_Activity and loads the full list
 * again.
 */
package app.terminology;

import android.view.View;

import com.miterel.myapplication.terminology.Terminology_Activity;

public class ResetClickListener implements View.OnClickListener {
    public final Terminology_Activity activity;

    public ResetClickListener(final Terminology_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        // The loading view is shown and animated before reloading, so the user sees progress while
        // the terms load.
        activity.emptyLayout.setVisibility(View.GONE);
        activity.loadingLayout.setVisibility(View.VISIBLE);
        activity.loadingAnimation.playAnimation();

        activity.terms.clear();
        // The adapter is null until one has been built, so it is notified only when it exists.
        if (activity.termAdapter != null) {
            activity.termAdapter.notifyDataSetChanged();
        }
        activity.loadTerms();
        activity.cancelFilterText.setVisibility(View.GONE);
    }
}
