/*
 * Lists groups by title, reusing the topic row layout, and opens the third judgment screen when a
 * row is tapped. Each bind installs a Judge2ToJudge3Listener for that row's group. That listener
 * finds the adapter through the holder and uses the adapter's listener field as the activity to
 * start from.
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

import com.miterel.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class Judge2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor swaps in the caller's list, so the caller and this adapter share it.
     */
    public List<GroupInfo> items = new ArrayList<>();

    public Judge2ItemSelectListener listener;

    public Judge2Adapter(List<GroupInfo> requestList, Judge2ItemSelectListener listener) {
        this.items = requestList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        Judge2ViewHolder holder = (Judge2ViewHolder) viewHolder;
        final GroupInfo item = items.get(position);

        holder.titleText.setText(item.getGroupTitle());

        holder.itemView.setOnClickListener(new Judge2ToJudge3Listener(holder, item));


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_judge_1, parent, false);
        return new Judge2ViewHolder(view);
    }

    /**
     * Declares no methods; the row click handler casts the object stored in listener to
     * Judge2_Activity, so whatever is passed to the constructor must be that activity.
     */
    public interface Judge2ItemSelectListener {

    }

    public class Judge2ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public Judge2ViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.txt_judge_1);
            LinearLayout lnr = itemView.findViewById(R.id.lnr);


        }

        // Lets the item click listener reach the adapter that owns this holder.
        public Judge2Adapter getOwnerAdapter() {
            return Judge2Adapter.this;
        }
    }

}
