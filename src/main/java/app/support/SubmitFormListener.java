/*
 * Sends the support form. When the name, subject and title inputs are all non-empty, it posts
 * their trimmed text and the session token as JSON to forms/newform.php on the activity's
 * ApiClient queue. On success, the server's message is shown in a Snackbar and the inputs are
 * cleared; on error, the error's message is shown instead. If any field is empty, a fixed Snackbar
 * warning is shown and nothing is sent.
 */
package app.support;

import android.view.View;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.miterel.myapplication.support.Support_Activity;
import com.google.android.material.snackbar.Snackbar;
import com.google.gson.JsonObject;

import app.network.ApiClient;
import app.network.ApiRequest;
import app.network.MessageResponseType;
import app.session.SessionManager;

public class SubmitFormListener implements View.OnClickListener {
    public final Support_Activity activity;

    public SubmitFormListener(Support_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The check uses untrimmed length, so a field holding only spaces passes and is sent as an
        // empty string after trim().
        if(activity.nameInput.getText().length()>0&&activity.subjectInput.getText().length()>0&&activity.titleInput.getText().length()>0){
            ApiClient apiClient = activity.volleyHelper;
            // The title input is sent under the key subject, and the subject input under the key
            // content, as the keys added below show.
            String subject=activity.titleInput.getText().toString().trim();
            String content=activity.subjectInput.getText().toString().trim();
            String token= SessionManager.token;
            String name=activity.nameInput.getText().toString().trim();
            Response.Listener<MessageResponse> successListener = new Response.Listener<MessageResponse>() {
                @Override
                public void onResponse(MessageResponse messageResponse) {
                    Snackbar.make(activity.coordinatorLayout, messageResponse.getMessage(), Snackbar.LENGTH_LONG).show();
                    activity.subjectInput.setText("");
                    activity.nameInput.setText("");
                    activity.titleInput.setText("");
                }
            };
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Snackbar.make(activity.coordinatorLayout, error.getMessage(), Snackbar.LENGTH_LONG).show();
                }
            };
            // Built directly with ApiRequest rather than through an ApiClient method, so the body
            // is set here before the request joins the queue.
            ApiRequest<MessageResponse> request = new ApiRequest<>(
                    Request.Method.POST,
                    "forms/newform.php",
                    new MessageResponseType(apiClient).getType(),
                    successListener,
                    errorListener);
            JsonObject params = new JsonObject();
            params.addProperty("subject",subject);
            params.addProperty("content",content);
            params.addProperty("token",token);
            params.addProperty("name",name);
            request.body=params;
            apiClient.requestQueue.add(request);
        }else{
            Snackbar.make(activity.coordinatorLayout, "همه مقادیر را پر کنید", Snackbar.LENGTH_LONG).show();
        }
    }
}
