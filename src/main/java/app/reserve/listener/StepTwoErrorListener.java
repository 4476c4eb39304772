/*
 * Step-two failure handler. It hides the loading layout and shows the errorvolley message in a
 * short snackbar on the coordinator. Among the step-two error listeners, it is the only one that
 * touches loadingLayout.
 */
package app.reserve.listener;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.miterel.myapplication.R;
import com.miterel.myapplication.reserve.Step_Two_Activity;
import com.google.android.material.snackbar.Snackbar;

public class StepTwoErrorListener implements Response.ErrorListener {
    public final Step_Two_Activity activity;

    public StepTwoErrorListener(Step_Two_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingLayout.setVisibility(View.GONE);
        Snackbar.make(activity.coordinator, activity.getString(R.string.errorvolley), Snackbar.LENGTH_SHORT).show();
    }
}
