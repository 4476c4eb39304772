/*
 * Step-two failure handler used by DayOneClickListener for type "1" slot requests. It only shows
 * errorvolley in a snackbar, so the time list hidden before the request stays hidden.
 */
package app.reserve.listener;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.miterel.myapplication.R;
import com.miterel.myapplication.reserve.Step_Two_Activity;
import com.google.android.material.snackbar.Snackbar;

public final class StepTwoSaveErrorListener implements Response.ErrorListener {

    public final Step_Two_Activity activity;

    public StepTwoSaveErrorListener(Step_Two_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Step_Two_Activity a = activity;
        Snackbar.make(a.coordinator, a.getString(R.string.errorvolley), Snackbar.LENGTH_SHORT).show();
    }
}
