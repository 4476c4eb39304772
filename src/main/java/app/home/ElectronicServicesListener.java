/*
 * Click handler that calls MainActivity.openRedirect with two fixed values.
 */
package app.home;

import android.view.View;

import com.miterel.myapplication.MainActivity;
import com.miterel.myapplication.R;

public class ElectronicServicesListener implements View.OnClickListener {

    public final MainActivity activity;

    public ElectronicServicesListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The first argument is the value of string resource R.string.electronic and the second is
        // a fixed Unicode-escaped string.
        activity.openRedirect(activity.getString(R.string.electronic), "\u062e\u062f\u0645\u0627\u062a \u0627\u0644\u06a9\u062a\u0631\u0648\u0646\u06cc\u06a9");
    }
}
