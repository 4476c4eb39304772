/*
 * Receives the parsed AuthResult of the register request and first takes the login form out of its
 * loading state. When the result reports a registration, it passes the token and code as intent
 * extras to Verify_Activity and closes the login screen. Any other result only shows a toast
 * asking the user to try again.
 */
package app.auth.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.miterel.myapplication.auth.Login_Activity;
import com.miterel.myapplication.auth.Verify_Activity;

import app.model2.AuthResult;
import com.android.volley.Response;

public class LoginSuccessListener implements Response.Listener<AuthResult> {
    public final Login_Activity activity;

    public LoginSuccessListener(Login_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(AuthResult result) {
        //cancel loading
        activity.progressBar.setVisibility(View.GONE);
        activity.loginButton.setVisibility(View.VISIBLE);

        if (result.isRegister()) {
            Log.i("Login_Activity", "onResponse: code received");

            Intent intent = new Intent(activity, Verify_Activity.class);
            intent.putExtra("token", result.getToken());
            intent.putExtra("code", result.getCode());
            activity.startActivity(intent);
            // finish() takes the login screen off the back stack, so Back from verification does
            // not return to it.
            activity.finish();
        } else {
            Toast.makeText(activity, "مجددا تلاش کنید", Toast.LENGTH_SHORT).show();
        }
    }
}
