/*
 * Success handler for type "2" slot requests from DayTwoClickListener. It builds a TimeAdapter
 * over the list and shows the time views. It does not change timeSlots, selectedTime or the time
 * label, so an earlier choice stays in place.
 */
package app.reserve.listener;

import android.view.View;

import com.android.volley.Response;
import com.miterel.myapplication.reserve.Step_Two_Activity;

import java.util.List;

import app.reserve.adapter.TimeAdapter;

public final class StepTwoSimpleListener implements Response.Listener {

    public final Step_Two_Activity activity;

    public StepTwoSimpleListener(Step_Two_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        Step_Two_Activity a = activity;
        List timeSlots = (List) response;

        a.timeAdapter = new TimeAdapter(timeSlots, a::onTimeSelected);
        a.timeList.setAdapter(a.timeAdapter);
        a.timeLayout.setVisibility(View.VISIBLE);
        a.timeList.setVisibility(View.VISIBLE);
    }
}
