/*
 * Installs a TimeAdapter over the returned slots, with taps going to onTimeSelected, and shows the
 * time layout and list. It then clears any previous choice by emptying selectedTime and hiding and
 * blanking the time label.
 */
package app.reserve.listener;

import android.view.View;

import com.android.volley.Response;
import com.miterel.myapplication.reserve.Step_Two_Activity;

import java.util.List;

import app.reserve.adapter.TimeAdapter;

public final class StepTwoResponseListener implements Response.Listener {

    public final Step_Two_Activity activity;

    public StepTwoResponseListener(Step_Two_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(Object response) {
        Step_Two_Activity a = activity;
        List slots = (List) response;

        a.timeAdapter = new TimeAdapter(slots, a::onTimeSelected);
        a.timeList.setAdapter(a.timeAdapter);
        a.timeLayout.setVisibility(View.VISIBLE);
        a.timeList.setVisibility(View.VISIBLE);
        // Clearing here keeps a time chosen from an earlier list from surviving the new one.
        a.selectedTime = "";
        a.timeText.setVisibility(View.GONE);
        a.timeText.setText("");
    }
}
