/*
 * RecyclerView adapter that lists the groups of one category inside the group dialog. Each bind
 * writes the group title into an item_judge_1 row and attaches a new GroupItemClickListener that
 * holds the holder and the item. That listener reaches the dialog through the holder's adapter
 * reference and the adapter's listener field, which GroupDialogFragment fills with itself.
 */
package app.bravolio.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miterel.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class GroupAdapter extends RecyclerView.Adapter<GroupAdapter.GroupViewHolder> {

    /**
     * This empty initial list is always replaced by the constructor argument.
     */
    public List<GroupItem> items = new ArrayList<>();
    public Listener listener;

    public GroupAdapter(List<GroupItem> items, Listener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull GroupViewHolder holder, int position) {
        GroupItem item = items.get(position);
        holder.title.setText(item.getGroupTitle());
        holder.itemView.setOnClickListener(new GroupItemClickListener(holder, item));
    }

    @NonNull
    @Override
    public GroupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_judge_1, parent, false);
        return new GroupViewHolder(itemView);
    }

    /**
     * Declares no methods and only types the listener field; GroupItemClickListener casts the
     * value back to GroupDialogFragment.
     */
    public interface Listener {

    }

    public class GroupViewHolder extends RecyclerView.ViewHolder {

        public TextView title;
        public final GroupAdapter adapter;


        public GroupViewHolder(@NonNull View itemView) {
            super(itemView);
            // Kept so that click listeners given only the holder can reach the adapter and its
            // listener.
            this.adapter = GroupAdapter.this;
            title = itemView.findViewById(R.id.txt_judge_1);
            LinearLayout linearLayout = itemView.findViewById(R.id.lnr);
        }
    }
}
