/*
 * Click handler that closes the torderio activity.
 */
package torderio.ui;

import android.view.View;

import com.miterel.myapplication.torderio.Torderio_Activity;

public class TorderioCloseListener implements View.OnClickListener {
    public final Torderio_Activity activity;

    public TorderioCloseListener(Torderio_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // finish() ends the activity, and the screen below it in the back stack comes back.
        activity.finish();
    }
}
