package app.home;

import android.view.View;

import app.source.SourceFragment;

import com.miterel.myapplication.MainActivity;

public class SourceOpenListener implements View.OnClickListener {

    public final MainActivity activity;

    public SourceOpenListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Shows the source dialog through the activity's fragment manager, with no tag.
        new SourceFragment().show(activity.getSupportFragmentManager(), null);
    }
}
