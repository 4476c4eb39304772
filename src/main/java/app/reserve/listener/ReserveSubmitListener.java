/*
 * Submits the adviser request on step three. It checks that three text fields are filled, hides
 * the submit button behind a progress bar, and posts a JSON body to adviser/advise_request.php
 * through the shared ApiClient queue, with the session token as the Authorization header. The body
 * joins the trimmed field text with choices the activity already holds: gender, category,
 * subcategory, duration, type and week. TreeResponseListener and TreeErrorListener both receive
 * the button; each hides the progress bar and shows the button again, then reports the result.
 */
package app.reserve.listener;

import android.view.View;

import com.android.volley.Request;
import com.miterel.myapplication.reserve.Step_Tree_Activity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.JsonObject;

import app.network.ApiClient;
import app.network.ApiRequest;
import app.network.ApiResponseType;
import app.session.SessionManager;

public final class ReserveSubmitListener implements View.OnClickListener {

    public final Step_Tree_Activity activity;
    public final TextInputEditText descriptionInput, mobileInput, nameInput;
    public final MaterialButton submitButton;

    public ReserveSubmitListener(Step_Tree_Activity activity,
                                 TextInputEditText descriptionInput,
                                 TextInputEditText mobileInput,
                                 TextInputEditText nameInput,
                                 MaterialButton submitButton) {
        this.activity = activity;
        this.descriptionInput = descriptionInput;
        this.mobileInput = mobileInput;
        this.nameInput = nameInput;
        this.submitButton = submitButton;
    }

    @Override
    public final void onClick(View v) {
        final Step_Tree_Activity a = activity;

        // Checked after trimming, as the values are sent, so fields holding only spaces are asked for.
        if (descriptionInput.getText().toString().trim().isEmpty() || mobileInput.getText().toString().trim().isEmpty()
                || nameInput.getText().toString().trim().isEmpty()) {
            // Stops here before any UI change, so the button stays visible for another try.
            Snackbar.make(a.coordinator, "فیلدهای لازم را پر کنید", Snackbar.LENGTH_SHORT).show();
            return;
        }

        // The button stays gone until a listener restores it, so a second submit cannot start
        // while one is in flight.
        a.progressBar.setVisibility(View.VISIBLE);
        submitButton.setVisibility(View.GONE);
        ApiClient apiClient = a.apiClient;
        // The static token is read at each click, so the value current at send time is used.
        String authorization = SessionManager.token;
        String fullName = nameInput.getText().toString().trim();
        String mobile = mobileInput.getText().toString().trim();
        String description = descriptionInput.getText().toString().trim();
        // Both listeners get the button because only they can make it visible again after the
        // request ends.
        TreeResponseListener responseListener = new TreeResponseListener(a, submitButton);
        TreeErrorListener errorListener = new TreeErrorListener(a, submitButton);

        // ارسال درخواست مشاوره با بدنه JSON و هدر احراز هویت
        ApiRequest request = new ApiRequest<>(
                Request.Method.POST,
                "adviser/advise_request.php",
                new ApiResponseType(apiClient).getType(),
                responseListener,
                errorListener
        );
        // Field values go in already trimmed; the activity values are sent as they are.
        JsonObject body = new JsonObject();
        body.addProperty("fullName", fullName);
        body.addProperty("mobile", mobile);
        body.addProperty("description", description);
        body.addProperty("advertise_gender", a.gender);
        body.addProperty("cat_id", a.categoryId);
        body.addProperty("subcat_id", a.subCategoryId);
        body.addProperty("duration", a.duration);
        body.addProperty("duration_type", a.type);
        body.addProperty("dayofweek", a.week);
        request.body = body;
        // The token is written into the client's shared headers map, and the request is handed
        // that same map object, so the header also stays in the map for later requests that use
        // it.
        apiClient.headers.put("Authorization", authorization);
        request.headers = apiClient.headers;
        // Queuing returns at once; the response or error listener runs later when the request
        // finishes.
        apiClient.requestQueue.add(request);
    }
}
