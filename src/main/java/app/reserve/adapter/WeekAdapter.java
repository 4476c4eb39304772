/*
 * Shows the days of the week and tracks one selected day, the same way TimeAdapter tracks a slot.
 * WeekClickListener writes selectedPosition and previousPosition and refreshes the affected rows;
 * binding draws the selection shape only on the selected row. Days with status "off" get a gray
 * name and a dashed icon and ignore taps.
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

import app.reserve.model.WeekDay;

import com.miterel.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class WeekAdapter extends RecyclerView.Adapter {

    public interface WeekListener {

    }

    public List<WeekDay> items = new ArrayList<>();
    /**
     * Must be the Step_Two_Activity screen, since WeekClickListener casts it to that class when a
     * day is tapped.
     */
    public WeekListener listener;
    /**
     * -1 until a day is chosen, which matches no row.
     */
    public int selectedPosition = -1;
    /**
     * Row selected before the latest tap, redrawn on the next tap to drop its shape.
     */
    public int previousPosition = -1;

    public WeekAdapter(List<WeekDay> weekDays, WeekListener listener) {
        this.items = weekDays;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        WeekViewHolder holder = (WeekViewHolder) viewHolder;
        // Clearing the background in the else branch stops a recycled holder from keeping another
        // row's selection shape.
        if (position == selectedPosition){
            holder.weekText.setBackground(
                    ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.shape_selected_sort)
            );

        }else {
            holder.weekText.setBackground(null);
        }

        WeekDay day = items.get(position);
        holder.setDay(day);
        // Click
        holder.itemView.setOnClickListener(new WeekClickListener(holder, day));



    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_week, parent, false);
        return new WeekViewHolder(v);
    }

    public class WeekViewHolder extends RecyclerView.ViewHolder {
        // adapter that owns this holder
        public final WeekAdapter adapter = WeekAdapter.this;
        public TextView weekText;
        public ImageView dashIcon;

        public WeekViewHolder(View v) {
            super(v);
            weekText = v.findViewById(R.id.txt_week);
            dashIcon = v.findViewById(R.id.img_dash);
        }

        public void setDay(WeekDay day) {

            // Status must not be null; the match ignores case, and both branches still set the day
            // name.
            if (day.getStatus().equalsIgnoreCase("off")){
                dashIcon.setImageResource(R.drawable.ic_dashed_line);
                weekText.setTextColor(ContextCompat.getColor(itemView.getContext() ,R.color.gray_500));
                weekText.setText(day.getName());
            }else {
                dashIcon.setImageDrawable(null);
                weekText.setTextColor(ContextCompat.getColor(itemView.getContext() ,R.color.gray_900));
                weekText.setText(day.getName());
            }
        }
    }


}
