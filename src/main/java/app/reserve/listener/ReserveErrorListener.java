/*
 * Volley failure handler for the first reservation step. It hides the loading layout and shows the
 * errorvolley string as a short toast. The VolleyError itself is never read, so every failure gets
 * the same message.
 */
package app.reserve.listener;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.miterel.myapplication.R;
import com.miterel.myapplication.reserve.Step_One_Reserve;

public class ReserveErrorListener implements Response.ErrorListener {
    public final Step_One_Reserve activity;

    public ReserveErrorListener(Step_One_Reserve activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        activity.loadingLayout.setVisibility(View.GONE);
        Toast.makeText(
                activity,
                activity.getString(R.string.errorvolley),
                Toast.LENGTH_SHORT
        ).show();
    }
}
