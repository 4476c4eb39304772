/*
 * Failure handler for the step-three submit. It shows errorvolley in a snackbar, hides the
 * progress bar and makes the submit button visible again. This undoes what ReserveSubmitListener
 * set before sending, so the user can retry.
 */
package app.reserve.listener;

import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.miterel.myapplication.R;
import com.miterel.myapplication.reserve.Step_Tree_Activity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;

public final class TreeErrorListener implements Response.ErrorListener {

    public final Step_Tree_Activity activity;
    public final MaterialButton button;

    public TreeErrorListener(Step_Tree_Activity activity, MaterialButton button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        Step_Tree_Activity a = activity;
        // ارور
        Snackbar.make(a.coordinator, a.getString(R.string.errorvolley), Snackbar.LENGTH_SHORT).show();
        // INVISIBLE rather than GONE keeps the bar's layout space, so the button does not shift.
        a.progressBar.setVisibility(View.INVISIBLE);
        button.setVisibility(View.VISIBLE);
    }
}
