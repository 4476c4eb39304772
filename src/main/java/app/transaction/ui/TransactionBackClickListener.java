/*
 * Closes the Trancation_Activity screen when its back view is clicked, returning to the screen
 * below it in the back stack.
 */
package app.transaction.ui;

import android.view.View;

import com.miterel.myapplication.fragment.profileFragment.activity.Trancation_Activity;

public final class TransactionBackClickListener implements View.OnClickListener {
    public final Trancation_Activity activity;

    public TransactionBackClickListener(Trancation_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
