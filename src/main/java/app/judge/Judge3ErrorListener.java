/*
 * Handles a failed request for the third judgment screen. It hides the loading layout, stops its
 * animation, shows a short error toast and finishes the activity, so the user returns to the
 * previous screen.
 */
package app.judge;

import android.view.View;
import android.widget.Toast;

import com.miterel.myapplication.judge.Judge3_Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class Judge3ErrorListener implements Response.ErrorListener {

    public final Judge3_Activity activity;

    public Judge3ErrorListener(Judge3_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.animationView.cancelAnimation();
        Toast.makeText(activity, "خطایی رخ داده", Toast.LENGTH_SHORT).show();
        activity.finish();
    }
}
