/*
 * Click handler that shows a new SearchDialogFragment, with no tag, through the activity's
 * fragment manager. The dialog then takes this activity as its SearchListener when it attaches.
 */
package app.terminology;

import android.view.View;

import com.miterel.myapplication.terminology.Terminology_Activity;

public class SearchOpenClickListener implements View.OnClickListener {
    public final Terminology_Activity activity;

    public SearchOpenClickListener(final Terminology_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        SearchDialogFragment searchFragment = new SearchDialogFragment();
        searchFragment.show(activity.getSupportFragmentManager(), null);
    }
}
