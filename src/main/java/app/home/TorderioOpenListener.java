package app.home;

import android.content.Intent;
import android.view.View;

import com.miterel.myapplication.MainActivity;
import com.miterel.myapplication.torderio.Torderio_Activity;

/**
 * Opens the Torderio screen on click. The activity is held only to start the intent.
 */
public class TorderioOpenListener implements View.OnClickListener {
    public final MainActivity activity;

    public TorderioOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.startActivity(
                new Intent(activity, Torderio_Activity.class)
        );
    }
}
