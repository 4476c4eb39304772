/*
 * Volley success callback for the second bravolio screen, which casts the response to a list of
 * PrivacyItem. An empty list reveals the empty-state layout and sets no adapter. Otherwise a
 * ConventionDetailAdapter is built, stored on the activity and attached to the recycler.
 */
package app.bravolio;

import android.view.View;

import com.miterel.myapplication.bravolio.Convonsion2_Activity;

import app.bravolio.list.ConventionDetailAdapter;
import app.bravolio.list.PrivacyItem;

import com.android.volley.Response;

import java.util.List;

public class Convonsion2ListLoadListener implements Response.Listener {

    public final Convonsion2_Activity activity;

    public Convonsion2ListLoadListener(Convonsion2_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        List<PrivacyItem> data = (List<PrivacyItem>) o;
        if (data.isEmpty()) {
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.loadPageLayout.setVisibility(View.GONE);
            activity.loadingAnimation.cancelAnimation();
        } else {
            activity.detailAdapter = new ConventionDetailAdapter(data);
            activity.recycler.setAdapter(activity.detailAdapter);
            // Both branches hide the loading overlay and cancel the animation, so loading ends
            // whether or not any rows arrived.
            activity.loadPageLayout.setVisibility(View.GONE);
            activity.loadingAnimation.cancelAnimation();
        }
    }
}
