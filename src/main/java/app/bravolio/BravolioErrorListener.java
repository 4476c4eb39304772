package app.bravolio;

import android.view.View;
import android.widget.Toast;

import com.miterel.myapplication.bravolio.Bravolio_Activity;

import g.c.b.q;
import g.c.b.u;

/**
 * Error callback for the category list; it shows the error and clears the loading state.
 */
public class BravolioErrorListener implements q.a {

    public final Bravolio_Activity activity;

    public BravolioErrorListener(Bravolio_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(u error) {
        Toast.makeText(activity, error.getMessage(), Toast.LENGTH_SHORT).show();
        // The overlay is hidden even on failure, so the screen is never left blocked by it.
        activity.loadPageLayout.setVisibility(View.GONE);
        activity.loadingAnimation.f();
    }
}
