/*
 * Copies the terms checkbox state into the activity's privacyAccepted flag, which
 * RegisterClickListener reads before it sends the register request.
 */
package app.auth.listeners;

import android.widget.CompoundButton;

import com.miterel.myapplication.auth.Login_Activity;

/* Terms acceptance checkbox listener */
public class TermsCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final Login_Activity activity;

    public TermsCheckListener(Login_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Unchecking writes false too, so the flag always matches the box.
        activity.privacyAccepted = b;
    }
}
