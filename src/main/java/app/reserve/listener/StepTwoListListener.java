/*
 * Success handler for type "1" slot requests from DayOneClickListener. It keeps the returned list
 * in the activity's timeSlots, builds a TimeAdapter whose taps call onTimeSelected, and shows the
 * time layout and list.
 */
package app.reserve.listener;

import android.view.View;

import com.android.volley.Response;
import com.miterel.myapplication.reserve.Step_Two_Activity;

import java.util.List;

import app.reserve.adapter.TimeAdapter;

public final class StepTwoListListener implements Response.Listener {

    public final Step_Two_Activity activity;

    public StepTwoListListener(Step_Two_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        Step_Two_Activity a = activity;
        List timeSlots = (List) response;

        // Of the step-two success listeners, only this one stores the list in timeSlots; the
        // others pass it to the adapter alone.
        a.timeSlots = timeSlots;
        a.timeAdapter = new TimeAdapter(timeSlots, time -> a.onTimeSelected(time));
        a.timeList.setAdapter(a.timeAdapter);
        a.timeLayout.setVisibility(View.VISIBLE);
        a.timeList.setVisibility(View.VISIBLE);
    }
}
