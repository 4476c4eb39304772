/*
 * Shows time slots for the chosen day and tracks one selected slot. selectedPosition and
 * previousPosition, both -1 until the first choice, are written by TimeClickListener, which
 * refreshes the old and new rows; binding then draws the selection shape only on the row matching
 * selectedPosition. Slots with status "off" are drawn gray with a dashed icon and cannot be
 * selected.
 */
package app.reserve.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.reserve.model.TimeSlot;

import com.miterel.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class TimeAdapter extends RecyclerView.Adapter {

    public List<TimeSlot> items = new ArrayList<>();
    /**
     * -1 means no slot is selected; it matches no row, so every row is bound without a background.
     */
    public int selectedPosition = -1;
    /**
     * Last selected row, kept so the next click can redraw it without the selection shape.
     */
    public int previousPosition = -1;
    public TimeListener listener;

    public TimeAdapter(List<TimeSlot> slots, TimeListener listener) {
        this.items = slots;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        TimeViewHolder holder = (TimeViewHolder) viewHolder;

        // The background is cleared explicitly when not selected because holders are recycled and
        // may still carry the shape from another row.
        if (position == selectedPosition){
            holder.timeText.setBackground(
                    ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.shape_selected_sort)
            );

        }else {
            holder.timeText.setBackground(null);
        }

        TimeSlot slot = items.get(position);
        holder.setSlot(slot);

        // Click
        holder.itemView.setOnClickListener(new TimeClickListener(holder, slot));


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_time, parent, false);
        return new TimeViewHolder(v);
    }

    public class TimeViewHolder extends RecyclerView.ViewHolder {
        // adapter that owns this holder
        public final TimeAdapter adapter = TimeAdapter.this;
        public TextView timeText;
        public ImageView dashIcon;

        public TimeViewHolder(View v) {
            super(v);
            timeText = v.findViewById(R.id.txt_time);
            dashIcon = v.findViewById(R.id.img_dash);

        }
        public void setSlot(TimeSlot slot) {

            // Status must not be null; the comparison ignores case, so "OFF" also counts as off.
            if (slot.getStatus().equalsIgnoreCase("off")){
                dashIcon.setImageResource(R.drawable.ic_dashed_line);
                timeText.setTextColor(ContextCompat.getColor(itemView.getContext() ,R.color.gray_500));
                timeText.setText(slot.getTime());
            }else {
                dashIcon.setImageDrawable(null);
                timeText.setTextColor(ContextCompat.getColor(itemView.getContext() ,R.color.gray_900));
                timeText.setText(slot.getTime());
            }
            timeText.setText(slot.getTime());
        }
    }

    // -------------------- Interface --------------------
    public interface TimeListener {
        /**
         * Called with the slot's time text after a selectable slot is tapped.
         */
        void onTimeSelected(String time);
    }


}
