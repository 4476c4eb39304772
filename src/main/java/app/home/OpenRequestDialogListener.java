package app.home;

import android.view.View;

import app.about.AboutDialogFragment;

import com.miterel.myapplication.MainActivity;

public class OpenRequestDialogListener implements View.OnClickListener {

    public final MainActivity activity;

    public OpenRequestDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shows the about dialog through the activity's fragment manager, with no tag.
        new AboutDialogFragment().H0(activity.x(), null);
    }
}
