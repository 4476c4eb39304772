/*
 * Click handler that starts the support screen as a new activity, launched from the given
 * MainActivity.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.miterel.myapplication.MainActivity;
import com.miterel.myapplication.support.Support_Activity;

public class SupportOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public SupportOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(
                new Intent(activity, Support_Activity.class)
        );
    }
}
