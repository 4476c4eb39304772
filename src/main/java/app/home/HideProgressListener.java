package app.home;

import android.view.View;

import com.miterel.myapplication.MainActivity;

import g.c.b.u;

/**
 * Error path of the slider request. It hides the progress bar so it does not spin forever, and
 * ignores the error itself.
 */
public class HideProgressListener implements g.c.b.q.a {

    public final MainActivity activity;

    public HideProgressListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(u error) {
        activity.sliderProgress.setVisibility(View.GONE);
    }
}
