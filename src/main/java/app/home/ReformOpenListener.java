/*
 * Click handler that starts the reform screen as a new activity, launched from the given
 * MainActivity.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.miterel.myapplication.MainActivity;
import com.miterel.myapplication.reform.Reform_Activity;

public class ReformOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public ReformOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(
                new Intent(activity, Reform_Activity.class)
        );
    }
}
