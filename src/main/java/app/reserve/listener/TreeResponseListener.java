/*
 * Handles the step-three submit response. It casts the result to ApiResponse and restores the
 * progress bar and button in both branches, then shows a themed dialog with the server's message.
 * When status is "1", the dialog also offers pay and cancel buttons: pay opens the returned
 * payment id through TreePaymentListener, and cancel uses TreeDismissListener. Any other status
 * shows the message alone.
 */
package app.reserve.listener;

import android.view.View;

import com.android.volley.Response;
import com.miterel.myapplication.R;
import com.miterel.myapplication.reserve.Step_Tree_Activity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.model.ApiResponse;

public class TreeResponseListener implements Response.Listener {

    public final Step_Tree_Activity activity;
    public final MaterialButton button;

    public TreeResponseListener(Step_Tree_Activity activity, MaterialButton button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onResponse(Object response) {
        // The request must parse into ApiResponse for this cast to hold.
        final ApiResponse apiResponse = (ApiResponse) response;

        // Status is compared as text: only "1" counts as accepted, and a null status throws here.
        if (apiResponse.getStatus().equals("1")) {
            // ثبت اوکی شد
            activity.progressBar.setVisibility(View.INVISIBLE);
            button.setVisibility(View.VISIBLE);

            // ارایه پنجره تایید ودریافت وجه
            String message = apiResponse.getMessage();
            // Read now so the pay button uses the id from this response.
            String paymentId = apiResponse.getPaymentId();
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme);
            builder.setTitle("توضیحات");
            builder.setMessage(message);
            builder.setPositiveButton("پرداخت", new TreePaymentListener(activity, paymentId));
            builder.setNegativeButton("لغو", new TreeDismissListener(activity));
            builder.create().show();
        } else {
            // خروجی منفی داشت
            activity.progressBar.setVisibility(View.INVISIBLE);
            button.setVisibility(View.VISIBLE);

            // ارایه پنجره توضیحات
            String message = apiResponse.getMessage();
            // With no buttons set, the dialog closes only by back or an outside tap.
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity, R.style.AlertDialogTheme);
            builder.setTitle("توضیحات");
            builder.setMessage(message);
            builder.create().show();
        }
    }
}
