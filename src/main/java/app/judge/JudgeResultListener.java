package app.judge;

import android.view.View;

import com.miterel.myapplication.judge.Judge_Activity;

import com.android.volley.VolleyError;

/**
 * Callback for the request started by Judge_Activity; it hides the loading overlay whatever the
 * result carries.
 */
public class JudgeResultListener implements com.android.volley.Response.ErrorListener {
    public final Judge_Activity activity;

    public JudgeResultListener(Judge_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError result) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.animationView.cancelAnimation();
    }
}
