package app.judge;

import android.view.View;

import com.miterel.myapplication.judge.Judge_Activity;

import g.c.b.u;

/**
 * Callback for the request started by Judge_Activity; it hides the loading overlay whatever the
 * result carries.
 */
public class JudgeResultListener implements g.c.b.q.a {
    public final Judge_Activity activity;

    public JudgeResultListener(Judge_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(u result) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.animationView.f();
    }
}
