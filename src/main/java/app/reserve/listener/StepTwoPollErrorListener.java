/*
 * Step-two failure handler that only shows the errorvolley string in a short snackbar on the
 * coordinator. It leaves loading and list views untouched and ignores the error details.
 */
package app.reserve.listener;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.miterel.myapplication.R;
import com.miterel.myapplication.reserve.Step_Two_Activity;
import com.google.android.material.snackbar.Snackbar;

public final class StepTwoPollErrorListener implements Response.ErrorListener {

    public final Step_Two_Activity activity;

    public StepTwoPollErrorListener(Step_Two_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Step_Two_Activity a = activity;
        Snackbar.make(a.coordinator, a.getString(R.string.errorvolley), Snackbar.LENGTH_SHORT).show();
    }
}
