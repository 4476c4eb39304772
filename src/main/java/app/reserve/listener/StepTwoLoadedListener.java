/*
 * Installs a TimeAdapter over the returned slots and shows the time views, then clears any earlier
 * choice. selectedTime becomes empty, and the time label is hidden and blanked. The body matches
 * StepTwoResponseListener line for line.
 */
package app.reserve.listener;

import android.view.View;

import com.android.volley.Response;
import com.miterel.myapplication.reserve.Step_Two_Activity;

import java.util.List;

import app.reserve.adapter.TimeAdapter;

public final class StepTwoLoadedListener implements Response.Listener {

    public final Step_Two_Activity activity;

    public StepTwoLoadedListener(Step_Two_Activity activity) {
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
        // The reset comes after the new adapter is set, because a time picked from the old list no
        // longer belongs to the slots shown.
        a.selectedTime = "";
        a.timeText.setVisibility(View.GONE);
        a.timeText.setText("");
    }
}
