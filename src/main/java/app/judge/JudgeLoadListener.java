/*
 * Takes the loaded topic list for the first judgment screen and logs it. It then installs a
 * Judge1Adapter that opens the second screen on a tap, hides the loading layout and stops its
 * animation.
 */
package app.judge;

import android.util.Log;
import android.view.View;

import com.miterel.myapplication.judge.Judge_Activity;

import app.model.parcel.Topic;

import com.android.volley.Response;

import java.util.List;

public class JudgeLoadListener implements Response.Listener {

    public final Judge_Activity activity;

    public JudgeLoadListener(Judge_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object o) {
        List<Topic> list = (List<Topic>) o;
        Log.i("Judge_Activity", "onResponse: " + list);
        // An empty list still gets an adapter, which simply shows no rows.
        activity.adapter = new Judge1Adapter(list, new Judge1ToJudge2Listener(activity));
        activity.recyclerView.setAdapter(activity.adapter);
        activity.loadingLayout.setVisibility(View.GONE);
        activity.animationView.cancelAnimation();
    }
}
