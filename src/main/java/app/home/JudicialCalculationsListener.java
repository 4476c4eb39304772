/*
 * Click handler that starts the judicial calculations screen as a new activity, launched from the
 * given MainActivity.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import com.miterel.myapplication.MainActivity;
import com.miterel.myapplication.judicialcalculations.Judicial_calculations;

public class JudicialCalculationsListener implements View.OnClickListener {
    public final MainActivity activity;

    public JudicialCalculationsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(new Intent(activity, Judicial_calculations.class));
    }
}
