package app.renbevik.list;

import android.view.View;
import android.widget.Toast;

import com.miterel.myapplication.renbevik.Renbevik_Activity;

import g.c.b.q;
import g.c.b.u;

public class RenbevikErrorListener implements q.a {

    public final Renbevik_Activity activity;

    public RenbevikErrorListener(Renbevik_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(u error) {

        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
        activity.loadingLayout.setVisibility(View.GONE);
        activity.loadingAnimation.f();
    }
}
