/*
 * Handles a tap on a weekday: off days are ignored; otherwise the selected row moves as in
 * TimeClickListener, the day name and number are stored on the Step_Two_Activity screen, time
 * slots for that day are requested through its apiClient when type is "1" or "2", and the chosen
 * day is shown in the screen's header text.
 */
package app.reserve.adapter;

import android.view.View;

import app.reserve.listener.StepTwoLoadedListener;
import app.reserve.listener.StepTwoPollErrorListener;
import app.reserve.listener.StepTwoResponseListener;
import app.reserve.listener.StepTwoSyncErrorListener;
import app.reserve.model.WeekDay;

import com.miterel.myapplication.reserve.Step_Two_Activity;

public class WeekClickListener implements View.OnClickListener {
    public final WeekAdapter.WeekViewHolder holder;
    public final WeekDay day;

    public WeekClickListener(WeekAdapter.WeekViewHolder holder, WeekDay day) {
        this.holder = holder;
        this.day = day;
    }

    @Override
    public void onClick(View v) {

        if (day.getStatus().equalsIgnoreCase("off")){
            return;
        }

        // فقط روزهایی که فعال هستند قابل انتخابند


        // ذخیره مکان قبلی
        holder.adapter.selectedPosition = holder.getAdapterPosition();

        // The first tap only records the position; later taps also refresh the previously selected
        // row so its shape is removed.
        if (holder.adapter.previousPosition == -1) {
            holder.adapter.previousPosition = holder.adapter.selectedPosition;
        } else {
            holder.adapter.notifyItemChanged(holder.adapter.previousPosition);
            holder.adapter.previousPosition = holder.adapter.selectedPosition;
        }
        holder.adapter.notifyItemChanged(holder.adapter.selectedPosition);

        // ارسال dayName و dayNumber به لیسنر
        WeekAdapter.WeekListener l = holder.adapter.listener;
        String dayName = day.getName();
        String dayNumber = day.getValue();

        // The cast holds only when the adapter's listener is the Step_Two_Activity screen.
        Step_Two_Activity stepTwo = (Step_Two_Activity) l;

        // ذخیره در فیلدهای روزانه
        stepTwo.dayName = dayName;

        // type picks the mode; each mode uses its own result and error listeners, and other
        // values load nothing.
        if (stepTwo.type.equals("1")){
            stepTwo.week = dayNumber;
            stepTwo.apiClient.getTimeSlots(
                    "1",
                    dayNumber,
                    new StepTwoLoadedListener(stepTwo),
                    new StepTwoPollErrorListener(stepTwo)
            );
        }else if (stepTwo.type.equals("2")){
            stepTwo.week = dayNumber;
            stepTwo.apiClient.getTimeSlots(
                    "2",
                    dayNumber,
                    new StepTwoResponseListener(stepTwo),
                    new StepTwoSyncErrorListener(stepTwo)
            );
        }


        // Set again outside the branches so week holds the tapped day's number even when type
        // matches neither value.
        stepTwo.week = dayNumber;

        // هماهنگ‌سازی با UI

        stepTwo.divider.setVisibility(View.VISIBLE);
        // The divider and the day label become visible on every selectable tap, whichever type is
        // set.
        stepTwo.weekText.setVisibility(View.VISIBLE);
        stepTwo.weekText.setText(dayName);
    }
}
