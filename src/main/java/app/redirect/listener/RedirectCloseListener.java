/*
 * Closes the redirect screen: a click handler that keeps the activity it was built with and calls
 * finish on it for any click.
 */
package app.redirect.listener;

import android.view.View;

import com.miterel.myapplication.redirect.Redirect_Activity;

/**
 * بستن صفحه
 */
public class RedirectCloseListener implements View.OnClickListener {

    public final Redirect_Activity activity;

    public RedirectCloseListener(Redirect_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
