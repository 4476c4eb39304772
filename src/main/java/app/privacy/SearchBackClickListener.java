/*
 * Closes the search activity on a tap, returning to the screen beneath it on the back stack.
 */
package app.privacy;

import android.view.View;

import com.miterel.myapplication.search.Search_Activity;

public class SearchBackClickListener implements View.OnClickListener {
    public final Search_Activity activity;

    public SearchBackClickListener(Search_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
