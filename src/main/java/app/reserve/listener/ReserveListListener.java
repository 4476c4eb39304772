/*
 * Handles the reservation list reply. It hides the loading layout and shows the weeks through a
 * new WeekAdapter on the activity's list.
 */
package app.reserve.listener;

import android.view.View;

import com.android.volley.Response;

import app.reserve.adapter.WeekAdapter;
import com.miterel.myapplication.reserve.Step_Two_Activity;

import java.util.List;

public class ReserveListListener implements Response.Listener {
    public final Step_Two_Activity activity;

    public ReserveListListener(Step_Two_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // This is a raw cast, so the element type depends on how the request parses the reply.
        List week = (List) response;
        activity.loadingLayout.setVisibility(View.GONE);
        activity.weekAdapter = new WeekAdapter(week, activity);
        activity.weekList.setAdapter(activity.weekAdapter);
    }
}
