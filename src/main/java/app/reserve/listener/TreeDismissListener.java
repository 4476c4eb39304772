/*
 * Cancel-button handler for the payment dialog that does nothing. The constructor discards the
 * activity, and the dialog closes on its own after the tap.
 */
package app.reserve.listener;

import android.content.DialogInterface;

import com.miterel.myapplication.reserve.Step_Tree_Activity;

public class TreeDismissListener implements DialogInterface.OnClickListener {
    public TreeDismissListener(Step_Tree_Activity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // بستن پنجره
    }
}
