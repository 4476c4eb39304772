package app.judge;

import android.view.View;

import com.miterel.myapplication.judge.Judge_Activity;

import com.android.volley.VolleyError;

/**
 * Error callback for the request started by Judge_Activity; it hides the loading overlay whatever
 * the error is.
 */
public class JudgeErrorListener implements com.android.volley.Response.ErrorListener {
    public final Judge_Activity activity;

    public JudgeErrorListener(Judge_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Only the overlay is hidden and its animation stopped; the error itself is neither shown
        // nor logged.
        activity.loadingLayout.setVisibility(View.GONE);
        activity.animationView.cancelAnimation();
    }
}
