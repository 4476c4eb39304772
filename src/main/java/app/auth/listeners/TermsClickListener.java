/*
 * Opens the privacy terms from the login screen: each click builds a new PrivacyLoginSheet and
 * shows it with no tag through the activity's support fragment manager.
 */
package app.auth.listeners;

import android.view.View;

import com.miterel.myapplication.auth.Login_Activity;

import privacy.login.PrivacyLoginSheet;

public class TermsClickListener implements View.OnClickListener {
    public final Login_Activity activity;

    public TermsClickListener(Login_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PrivacyLoginSheet sheet = new PrivacyLoginSheet();
        sheet.show(activity.getSupportFragmentManager(), null);
    }
}
