/*
 * Handles a failed register request from Volley by taking the login form out of its loading state,
 * bringing the login button back, and toasting the error's message.
 */
package app.auth.listeners;

import android.view.View;
import android.widget.Toast;

import com.miterel.myapplication.R;
import com.miterel.myapplication.auth.Login_Activity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public class LoginErrorListener implements Response.ErrorListener {

    public final Login_Activity activity;

    public LoginErrorListener(Login_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        //change form to normal
        activity.progressBar.setVisibility(View.GONE);
        activity.loginButton.setVisibility(View.VISIBLE);
        String message = error.getMessage();
        // getMessage() can return null, so the R.string.errorvolley text is shown in that case
        // instead.
        Toast.makeText(activity, message != null ? message : activity.getString(R.string.errorvolley), Toast.LENGTH_SHORT).show();
    }
}
