/*
 * Builds the expandable category list of the first reservation step. Each row shows a StepOneItem
 * title and a body with a nested list of its options, or an empty-state text when there are none.
 * Header taps run ToggleSectionClickListener, and click handlers reach the constructor's listener
 * through each holder's adapter field and cast it to Step_One_Reserve.
 */
package app.reserve.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.reserve.model.StepOneItem;

import com.miterel.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class StepOneAdapter extends RecyclerView.Adapter {

    public interface StepOneListener {
    }

    public List<StepOneItem> items = new ArrayList<>();
    public StepOneListener listener;
    /**
     * Replaced on every bind, so it refers to the sub adapter of whichever row was bound last, not
     * to any particular row.
     */
    public SortAdapter sortAdapter;


    public StepOneAdapter(List<StepOneItem> items, StepOneListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        StepOneViewHolder holder = (StepOneViewHolder) viewHolder;
        StepOneItem item = items.get(position);

        holder.title.setText(item.getTitle());

        // Sub list setup
        sortAdapter = new SortAdapter(item.getOptions());
        // The SortAdapter created just above is new on every bind, so a recycled row never shows
        // the previous item's options.
        holder.subList.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        holder.subList.setAdapter(sortAdapter);

        // Expand/collapse
        holder.contentLayout.setVisibility(View.GONE);


        // Empty state
        if (item.getOptions().isEmpty()) {
            // With no options the nested list is hidden and the empty text shown; the else branch
            // undoes both for a recycled row.
            holder.emptyText.setVisibility(View.VISIBLE);
            holder.subList.setVisibility(View.GONE);
        } else {
            holder.emptyText.setVisibility(View.GONE);
            holder.subList.setVisibility(View.VISIBLE);
        }

        // Links the sub adapter back to this row holder, which SortItemClickListener needs to
        // reach this adapter's listener.
        sortAdapter.listener = new SortSelectionBridge(holder);


        // Since each bind hides the body first, a rebound row starts collapsed and the first
        // header tap expands it.
        holder.headerLayout.setOnClickListener(new ToggleSectionClickListener(holder, item));
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_step_one, parent, false);
        return new StepOneViewHolder(v);
    }

    public class StepOneViewHolder extends RecyclerView.ViewHolder {
        // adapter that owns this holder
        public final StepOneAdapter adapter = StepOneAdapter.this;
        public TextView title , emptyText;
        public RecyclerView subList;
        public RelativeLayout contentLayout , headerLayout;
        public ImageView arrowIcon;

        public StepOneViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.txt_title_question);
            emptyText = v.findViewById(R.id.txt_Empty);
            subList = v.findViewById(R.id.rc_SubItem);
            contentLayout = v.findViewById(R.id.lnr_question);
            arrowIcon = v.findViewById(R.id.img_open_1);
            headerLayout = v.findViewById(R.id.rltv_close);
        }
    }


}
