/*
 * Volley success callback for the bravolio list. The response is wrapped in a new CategoryAdapter,
 * which is stored on the activity and attached to its recycler; then the loading overlay is hidden
 * and its animation cancelled.
 */
package app.bravolio;

import android.view.View;

import com.miterel.myapplication.bravolio.Bravolio_Activity;

import app.bravolio.list.Category;
import app.bravolio.list.CategoryAdapter;

import com.android.volley.Response;

import java.util.List;

public class BravolioListLoadListener implements Response.Listener {

    public final Bravolio_Activity activity;

    public BravolioListLoadListener(Bravolio_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        // The raw Listener type means the callback receives Object, so this cast relies on the
        // request having been parsed into a list of Category.
        List<Category> convansions = (List<Category>) o;
        activity.conventionAdapter = new CategoryAdapter(convansions, activity);
        activity.recycler.setAdapter(activity.conventionAdapter);
        activity.loadPageLayout.setVisibility(View.GONE);
        activity.loadingAnimation.cancelAnimation();
    }
}
