/*
 * Click handler that starts the consulting screen as a new activity, using the given MainActivity
 * both as the launching context and as the intent's source.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.miterel.myapplication.MainActivity;
import com.miterel.myapplication.consulting.Consulting_Activity;

public class ConsultingOpenListener implements View.OnClickListener {

    public final MainActivity activity;

    public ConsultingOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(
                new Intent(activity, Consulting_Activity.class)
        );
    }
}
