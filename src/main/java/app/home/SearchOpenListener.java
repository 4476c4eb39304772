/*
 * Click handler that starts the search screen as a new activity from the given MainActivity.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.miterel.myapplication.MainActivity;
import com.miterel.myapplication.search.Search_Activity;

public class SearchOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public SearchOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, Search_Activity.class));
    }
}
