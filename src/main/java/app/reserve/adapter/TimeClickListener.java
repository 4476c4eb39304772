/*
 * Selects a tapped time slot: off slots are ignored; otherwise the row positions are updated, the
 * old and new rows are refreshed, and the adapter's listener receives the slot time.
 */
package app.reserve.adapter;

import android.view.View;

import app.reserve.model.TimeSlot;

public class TimeClickListener implements View.OnClickListener {
    public final TimeAdapter.TimeViewHolder holder;
    public final TimeSlot slot;

    public TimeClickListener(TimeAdapter.TimeViewHolder holder, TimeSlot slot) {
        this.holder = holder;
        this.slot = slot;
    }

    @Override
    public void onClick(View v) {

        if (slot.getStatus().equalsIgnoreCase("off")){
            return;
        }


        // ذخیره مکان قبلی
        holder.adapter.selectedPosition = holder.getAdapterPosition();

        // Example: tapping row 2 first stores 2 as previous; tapping row 5 next refreshes row 2,
        // which loses its shape, then stores 5.
        if (holder.adapter.previousPosition == -1) {
            holder.adapter.previousPosition = holder.adapter.selectedPosition;
        } else {
            holder.adapter.notifyItemChanged(holder.adapter.previousPosition);
            holder.adapter.previousPosition = holder.adapter.selectedPosition;
        }
        holder.adapter.notifyItemChanged(holder.adapter.selectedPosition);


        holder.adapter.listener.onTimeSelected(slot.getTime());
    }
}
