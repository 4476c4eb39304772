/*
 * Starts the register request from the login button. It checks that a phone number was typed and
 * that the terms were accepted, then switches the form to its loading state. It posts the trimmed
 * phone number as JSON to auth/register.php through the activity's shared Volley queue. The reply
 * goes to LoginSuccessListener or LoginErrorListener, and both restore the button.
 */
package app.auth.listeners;

import android.view.View;
import android.widget.Toast;

import com.miterel.myapplication.auth.Login_Activity;

import app.network.ApiClient;
import app.network.ApiRequest;
import app.network.AuthResultType;
import com.android.volley.Request;
import com.google.gson.JsonObject;

/* Login/Register button listener */
public class RegisterClickListener implements View.OnClickListener {

    public final Login_Activity activity;

    public RegisterClickListener(Login_Activity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View view) {
        // An empty field gets an inline error first; the privacy flag, which TermsCheckListener
        // keeps in sync, is checked only after that.
        if (activity.phoneInput.length() > 0) {
            if (activity.privacyAccepted) {
                //Set loading form
                activity.progressBar.setVisibility(View.VISIBLE);
                activity.loginButton.setVisibility(View.GONE);
                //execute login query
                String userPhone = activity.phoneInput.getText().toString().trim();
                ApiClient apiClient = activity.api;
                LoginSuccessListener successListener = new LoginSuccessListener(activity);
                LoginErrorListener errorListener = new LoginErrorListener(activity);
                ApiRequest request = new ApiRequest<>(Request.Method.POST, "auth/register.php", new AuthResultType(apiClient).getType(), successListener, errorListener);
                JsonObject params = new JsonObject();
                params.addProperty("mobile_phone", userPhone);
                params.addProperty("pushPole_Id", userPhone);
                // The body is set before the request is queued, because the queue may send the
                // request right away.
                request.body = params;
                apiClient.requestQueue.add(request);
            } else {
                Toast.makeText(activity, "لطفا قوانین را مطالعه و تایید نمایید", Toast.LENGTH_SHORT).show();
            }
        } else {
            activity.phoneInput.setError("شماره خود را وارد کنید");
        }
    }
}
