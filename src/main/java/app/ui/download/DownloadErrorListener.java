/*
 * Volley error callback for the download list request. It only hides the activity's loading layout
 * and stops its loading animation, leaving the list as it was.
 */
package app.ui.download;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.miterel.myapplication.niyazhayehoghoghi.Niyazhaye_Hoghoghi;

public class DownloadErrorListener implements Response.ErrorListener {

    public final Niyazhaye_Hoghoghi activity;

    public DownloadErrorListener(Niyazhaye_Hoghoghi activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadLayout.setVisibility(View.GONE);
        activity.loadingAnimation.cancelAnimation();
    }
}
