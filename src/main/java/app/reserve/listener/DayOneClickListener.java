/*
 * Handles taps on the first time card of step two. It hides the time list, highlights card one,
 * clears card two and sets type to "1". If no weekday is chosen it shows a snackbar and clears
 * both highlights. Otherwise it asks the API client for type "1" slots for the stored week;
 * StepTwoListListener handles success and StepTwoSaveErrorListener handles failure.
 */
package app.reserve.listener;

import android.view.View;

import com.miterel.myapplication.R;
import com.miterel.myapplication.reserve.Step_Two_Activity;
import com.google.android.material.snackbar.Snackbar;

public final class DayOneClickListener implements View.OnClickListener {
    public final Step_Two_Activity activity;

    public DayOneClickListener(Step_Two_Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final Step_Two_Activity a = activity;
        // The list is hidden before the request so old slots do not stay on screen; the success
        // listener makes it visible again.
        a.timeList.setVisibility(View.INVISIBLE);
        a.timeCard1.setCardBackgroundColor(a.getResources().getColor(R.color.yellow_light));
        a.timeCard2.setCardBackgroundColor(a.getResources().getColor(R.color.white));
        // type is set before the weekday check, so it stays "1" even when no request is sent.
        a.type = "1";

        // Throws if dayName is null; the empty string means no weekday chosen yet.
        if (a.dayName.equals("")) {
            Snackbar.make(a.coordinator, "روز هفته را انتخاب کنید", Snackbar.LENGTH_SHORT).show();
            a.timeCard1.setCardBackgroundColor(a.getResources().getColor(R.color.white));
            a.timeCard2.setCardBackgroundColor(a.getResources().getColor(R.color.white));
        } else {
            a.apiClient.getTimeSlots("1", a.week,
                    new StepTwoListListener(a), new StepTwoSaveErrorListener(a));
        }
    }
}
