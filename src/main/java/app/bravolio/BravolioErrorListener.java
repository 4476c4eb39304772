/*
 * Volley error callback for the bravolio list request. It shows the error message in a short
 * toast, then hides the loading overlay and stops its animation, so the screen leaves the loading
 * state even when the request fails.
 */
package app.bravolio;

import android.view.View;
import android.widget.Toast;

import com.miterel.myapplication.bravolio.Bravolio_Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class BravolioErrorListener implements Response.ErrorListener {

    public final Bravolio_Activity activity;

    public BravolioErrorListener(Bravolio_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
        activity.loadPageLayout.setVisibility(View.GONE);
        activity.loadingAnimation.cancelAnimation();
    }
}
