/*
 * Lists topics by title in a RecyclerView and sends a tapped topic's groups and title to a
 * Judge1ItemSelectListener. Binding attaches a fresh Judge1ItemClickListener to each row. That
 * listener reaches back through the holder's getOwnerAdapter to read the adapter's listener field,
 * so the callback used is whatever that field holds at click time.
 */
package app.judge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.parcel.GroupInfo;
import app.model.parcel.Topic;

import com.miterel.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class Judge1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor assigns the caller's list directly, so this adapter and the caller share one
     * list.
     */
    public List<Topic> items = new ArrayList<>();

    public Judge1ItemSelectListener listener;


    public Judge1Adapter(List<Topic> requestList, Judge1ItemSelectListener listener) {
        this.items = requestList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        Judge1ViewHolder holder = (Judge1ViewHolder) viewHolder;
        final Topic item = items.get(position);

        holder.titleText.setText(item.getTitle());

        // A new click listener per bind ties the row to the topic now at this position, so a
        // recycled row never fires for the topic it showed before.
        holder.itemView.setOnClickListener(new Judge1ItemClickListener(holder, item));


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_judge_1, parent, false);
        return new Judge1ViewHolder(view);
    }

    /**
     * Receives the tapped topic's group list and its title.
     */
    public interface Judge1ItemSelectListener {
        void onSubgroupSelected(List<GroupInfo> subgroups, String title);
    }

    public class Judge1ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public Judge1ViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.txt_judge_1);
            LinearLayout lnr = itemView.findViewById(R.id.lnr);


        }

        // Lets the item click listener reach the adapter that owns this holder.
        public Judge1Adapter getOwnerAdapter() {
            return Judge1Adapter.this;
        }
    }
}
