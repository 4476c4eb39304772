/*
 * Closes the privacy policy screen: a click handler that keeps the activity it was built with and
 * finishes it on any click.
 */
package app.policy.listener;

import android.view.View;

import com.miterel.myapplication.policy.Policy_Activity;

/**
 * بستن صفحه سیاست حریم خصوصی
 */
public class PolicyCloseListener implements View.OnClickListener {
    public final Policy_Activity activity;

    public PolicyCloseListener(Policy_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
