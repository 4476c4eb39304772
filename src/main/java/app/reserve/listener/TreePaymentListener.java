/*
 * Pay-button handler of the success dialog. It appends the payment id to a fixed payment URL on
 * the server and opens it with an ACTION_VIEW intent, so whichever app handles the link carries
 * out the payment.
 */
package app.reserve.listener;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.miterel.myapplication.reserve.Step_Tree_Activity;

public class TreePaymentListener implements DialogInterface.OnClickListener {
    public final Step_Tree_Activity activity;
    public final String paymentId;

    public TreePaymentListener(Step_Tree_Activity activity, String paymentId) {
        this.activity = activity;
        // Holds the id from the response that built the dialog, so each dialog opens its own
        // payment.
        this.paymentId = paymentId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String url = "https://app.example/api/v2/adviser/zarinpal.php?id=" + paymentId;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivity(intent);
    }
}
