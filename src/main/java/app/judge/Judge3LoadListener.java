/*
 * Takes the loaded subject list for the third judgment screen and either shows the empty layout or
 * installs a Judge3Adapter wired to open the fourth screen.
 */
package app.judge;

import android.view.View;

import com.miterel.myapplication.judge.Judge3_Activity;

import app.model.parcel.SubjectLaws;

import com.android.volley.Response;

import java.util.List;

public class Judge3LoadListener implements Response.Listener {

    public final Judge3_Activity activity;

    public Judge3LoadListener(Judge3_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        // The response object must be a List of SubjectLaws, as this cast and the adapter assume.
        List<SubjectLaws> list = (List<SubjectLaws>) o;
        if (list.isEmpty()) {
            activity.emptyLayout.setVisibility(View.VISIBLE);
            activity.loadingLayout.setVisibility(View.GONE);
            activity.animationView.cancelAnimation();
        } else {
            // Both branches hide loading and stop the animation; only this one stores an adapter
            // on the activity.
            activity.adapter = new Judge3Adapter(list, new Judge3ToJudge4Listener(activity));
            activity.recyclerView.setAdapter(activity.adapter);
            activity.loadingLayout.setVisibility(View.GONE);
            activity.animationView.cancelAnimation();
        }
    }
}
