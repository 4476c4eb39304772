package app.home;

import android.view.View;

import app.about.AboutDialogFragment;

import com.miterel.myapplication.MainActivity;

public class AboutOpenListener implements View.OnClickListener {

    public final MainActivity activity;

    public AboutOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shows the about dialog through the activity's fragment manager, with no tag.
        new AboutDialogFragment().show(activity.getSupportFragmentManager(), null);
    }
}
