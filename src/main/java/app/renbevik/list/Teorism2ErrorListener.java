package app.renbevik.list;

import android.view.View;
import android.widget.Toast;

import com.miterel.myapplication.renbevik.Teorism2_Activity;

import g.c.b.q;
import g.c.b.u;

public class Teorism2ErrorListener implements q.a {

    public final Teorism2_Activity activity;

    public Teorism2ErrorListener(Teorism2_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(u error) {
        activity.loadingLayout.setVisibility(View.GONE);
        activity.loadingAnimation.f();
        Toast.makeText(activity, "خطایی رخ داده" , Toast.LENGTH_SHORT).show();
        activity.finish();
    }

}
