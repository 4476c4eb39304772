/*
 * Handles a failed load of the items for Teorism2_Activity. It hides the loading layout, cancels
 * its animation and shows a fixed error toast. It then finishes the activity, so the user goes
 * back to the previous screen.
 */
package app.renbevik.list;

import android.view.View;
import android.widget.Toast;

import com.miterel.myapplication.renbevik.Teorism2_Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class Teorism2ErrorListener implements Response.ErrorListener {

    public final Teorism2_Activity activity;

    public Teorism2ErrorListener(Teorism2_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.loadingAnimation.cancelAnimation();
        Toast.makeText(activity, "خطایی رخ داده" , Toast.LENGTH_SHORT).show();
        activity.finish();
    }

}
