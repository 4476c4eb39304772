package app.reserve.listener;

import android.view.View;

import app.reserve.adapter.WeekAdapter;
import com.miterel.myapplication.reserve.Step_Two_Activity;

import java.util.List;

/**
 * Success callback for the week list request. It fills the week list and hides the loading layout.
 */
public class ReserveListListener implements g.c.b.q.b {
    public final Step_Two_Activity activity;

    public ReserveListListener(Step_Two_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Object response) {
        // The cast assumes the request was built to parse a List. Any other response type throws
        // ClassCastException.
        List week = (List) response;
        activity.loadingLayout.setVisibility(View.GONE);
        activity.weekAdapter = new WeekAdapter(week, activity);
        activity.weekList.setAdapter(activity.weekAdapter);
    }
}
