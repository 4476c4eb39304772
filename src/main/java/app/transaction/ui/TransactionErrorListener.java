/*
 * Handles a failed transaction request by hiding the loading layout and showing the app's
 * errorvolley string as a short toast. Unlike the judgment error handler, it leaves the activity
 * open and the empty layout unchanged.
 */
package app.transaction.ui;

import android.view.View;
import android.widget.Toast;

import com.miterel.myapplication.R;
import com.miterel.myapplication.fragment.profileFragment.activity.Trancation_Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class TransactionErrorListener implements Response.ErrorListener {
    public final Trancation_Activity activity;

    public TransactionErrorListener(Trancation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        activity.loadingLayout.setVisibility(View.GONE);
        Toast.makeText(activity, activity.getString(R.string.errorvolley), Toast.LENGTH_SHORT).show();
    }
}
