package app.privacy2;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.miterel.myapplication.R;
import com.miterel.myapplication.arayevahdat.ArayaVahdat_Activity;

/**
 * Shows the error text and ends the loading state; the empty view is left hidden.
 */
public class ArayaErrorListener implements Response.ErrorListener{

    public final ArayaVahdat_Activity activity;

    public ArayaErrorListener(ArayaVahdat_Activity activity) {
        this.activity=activity;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The message can be null (a parse failure, a server error or a timeout); the connection
        // error text is shown in its place then.
        String message = volleyError.getMessage();
        Toast.makeText(activity, message != null ? message : activity.getString(R.string.errorvolley), Toast.LENGTH_SHORT).show();
        activity.loadingLayout.setVisibility(View.GONE);
        activity.loadingAnimation.cancelAnimation();
    }
}
