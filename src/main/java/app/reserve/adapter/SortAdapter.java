/*
 * Lists SortOption entries as text chips inside one section of the step-one list. Binding sets
 * each chip's label to the option name and attaches a SortItemClickListener, which reads this
 * adapter's listener field to reach the screen that stores the choice; StepOneAdapter sets that
 * field after creating the adapter.
 */
package app.reserve.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.reserve.model.SortOption;

import com.miterel.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class SortAdapter extends RecyclerView.Adapter {

    public List<SortOption> items = new ArrayList<>();

    public SortAdapter(List<SortOption> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only returns SortViewHolder instances.
        SortViewHolder holder = (SortViewHolder) viewHolder;
        SortOption option = items.get(position);

        holder.chipText.setText(option.getName());

        // Click
        holder.itemView.setOnClickListener(new SortItemClickListener(holder, option));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_sort, parent, false);
        return new SortViewHolder(v);
    }

    // -------------------- Interface --------------------
    public interface SortListener {

    }

    /**
     * Stays null until set from outside, and must be a SortSelectionBridge by the time a chip is
     * tapped, because SortItemClickListener casts it to that type.
     */
    public SortListener listener;

    // -------------------- ViewHolder --------------------
    public class SortViewHolder extends RecyclerView.ViewHolder {
        // adapter that owns this holder
        public final SortAdapter adapter = SortAdapter.this;
        public TextView chipText;

        public SortViewHolder(View v) {
            super(v);
            chipText = v.findViewById(R.id.txt_sort_chipse);
        }
    }


}
