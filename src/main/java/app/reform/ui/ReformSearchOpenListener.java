/*
 * Opens the search dialog: each click creates a new SearchDialogFragment and shows it through the
 * activity's support fragment manager with no tag.
 */
package app.reform.ui;

import android.view.View;

import com.miterel.myapplication.reform.Reform2_Acivity;

import app.terminology.SearchDialogFragment;

/**
 * باز کردن دیالوگ
 */
public class ReformSearchOpenListener implements View.OnClickListener {
    public final Reform2_Acivity activity;

    public ReformSearchOpenListener(Reform2_Acivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        new SearchDialogFragment().show(activity.getSupportFragmentManager(), null);
    }
}
