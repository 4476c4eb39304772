/*
 * Opens the search screen as a new activity started from the home activity whenever the attached
 * view is clicked; it keeps no state beyond that activity reference.
 */
package app.home.dialog;

import android.content.Intent;
import android.view.View;

import com.miterel.myapplication.home.HomeMain_Activity;
import com.miterel.myapplication.search.Search_Activity;

public class SearchClickListener implements View.OnClickListener {
    public final HomeMain_Activity activity;

    public SearchClickListener(HomeMain_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, Search_Activity.class));
    }
}
