/*
 * Volley error callback for the second bravolio screen's request. It hides the loading overlay,
 * cancels its animation and then shows the error message in a short toast.
 */
package app.bravolio;

import android.view.View;
import android.widget.Toast;

import com.miterel.myapplication.bravolio.Convonsion2_Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class Convonsion2ErrorListener implements Response.ErrorListener {
    public final Convonsion2_Activity activity;

    public Convonsion2ErrorListener(Convonsion2_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadPageLayout.setVisibility(View.GONE);
        activity.loadingAnimation.cancelAnimation();
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
