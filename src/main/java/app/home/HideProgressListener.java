/*
 * Volley error callback that hides MainActivity's slider progress indicator when a request fails,
 * so the indicator does not stay on screen; the error itself is ignored.
 */
package app.home;

import android.view.View;

import com.miterel.myapplication.MainActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class HideProgressListener implements Response.ErrorListener {

    public final MainActivity activity;

    public HideProgressListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.sliderProgress.setVisibility(View.GONE);
    }
}
