/*
 * Send-button handler for the consulting form. It trims the city, name, phone and subject inputs
 * and submits only when all four are non-empty. The request is a Volley POST whose body carries
 * these four fields and the session token, and its reply is parsed into the type given by
 * ConsultingResponseType. On success, ResponseListener shows the loading animation, hides the send
 * button, shows the server message and schedules DelayedFinish to close the screen. On failure, a
 * snackbar shows the error and the form stays open.
 */
package app.consulting;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.miterel.myapplication.consulting.Consulting_Activity;
import com.google.android.material.snackbar.Snackbar;

import app.network.ApiClient;
import app.network.ApiRequest;
import app.network.ConsultingResponseType;
import com.android.volley.Request;
import app.session.SessionManager;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonObject;

public class SubmitConsultingListener implements View.OnClickListener {

    public final Consulting_Activity activity;

    public SubmitConsultingListener(Consulting_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        String city = activity.cityInput.getText().toString().trim();
        String name = activity.nameInput.getText().toString().trim();
        String phone = activity.phoneInput.getText().toString().trim();
        String subject = activity.subjectInput.getText().toString().trim();

        // Trimming happens first, so whitespace-only input counts as empty: a phone of three
        // spaces trims to length 0, and a snackbar with a fixed message is shown instead of
        // sending.
        if (city.length() > 0 && name.length() > 0 && phone.length() > 0 && subject.length() > 0) {

            ApiClient apiHelper = activity.apiHelper;

            // Reads the static token held by SessionManager at click time and sends it as the
            // token property.
            String token = SessionManager.token;
            ResponseListener successListener = new ResponseListener(activity);
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Snackbar.make(activity.coordinatorLayout, error.getMessage(), Snackbar.LENGTH_LONG).show();
                }
            };

            ApiRequest request = new ApiRequest<>(Request.Method.POST, "Consulting/consulting.php", new ConsultingResponseType(apiHelper).getType(), successListener, errorListener);
            JsonObject params = new JsonObject();
            params.addProperty("name", name);
            params.addProperty("token", token);
            params.addProperty("phone", phone);
            params.addProperty("city", city);
            params.addProperty("subject", subject);
            // The JSON body is attached after the request is built and before it is queued, so the
            // request already carries it when it is sent.
            request.body = params;
            apiHelper.requestQueue.add(request);
        } else {
            Snackbar.make(activity.coordinatorLayout, "همه موارد را پر کنید", Snackbar.LENGTH_LONG).show();
        }
    }

    /**
     * Static nested class, so it holds only its activity; DelayedFinish reaches that activity
     * through this listener.
     */
    public static class ResponseListener implements Response.Listener<Object> {

        final Consulting_Activity activity;


        public ResponseListener(Consulting_Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(Object o) {
            ConsultingResponse response = (ConsultingResponse) o;
            activity.loadingAnimation.setVisibility(View.VISIBLE);
            activity.loadingAnimation.playAnimation();
            // With the send button hidden, there is no way to submit again while the screen waits
            // to close.
            activity.sendButton.setVisibility(View.GONE);
            Snackbar.make(activity.coordinatorLayout, response.getMessage(), Snackbar.LENGTH_LONG).show();
            // Posts on the current thread's looper, so the screen finishes 3350 ms after the reply
            // arrives.
            new Handler(Looper.myLooper()).postDelayed(new DelayedFinish(this), 3350);
        }
    }
}
