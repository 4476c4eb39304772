/*
 * Handles a failed load of the Renbevik list. It toasts the Volley error message, hides the
 * loading layout and cancels its animation, and leaves the activity open.
 */
package app.renbevik.list;

import android.view.View;
import android.widget.Toast;

import com.miterel.myapplication.renbevik.Renbevik_Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class RenbevikErrorListener implements Response.ErrorListener {

    public final Renbevik_Activity activity;

    public RenbevikErrorListener(Renbevik_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
        activity.loadingLayout.setVisibility(View.GONE);
        activity.loadingAnimation.cancelAnimation();
    }
}
