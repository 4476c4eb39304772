/*
 * Closes the second reform screen: a click handler that keeps the activity and finishes it on any
 * click.
 */
package app.reform.ui;

import android.view.View;

import com.miterel.myapplication.reform.Reform2_Acivity;

/**
 * بستن صفحه
 */
public class ReformCloseListener implements View.OnClickListener {
    public final Reform2_Acivity activity;

    public ReformCloseListener(Reform2_Acivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
