package app.book;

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

/**
 * Lists categories; a tap passes that category's groups to the listener.
 */
public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<Category> groups = new ArrayList<>();
    public GroupSelectListener listener;


    public interface GroupSelectListener {
        void onGroupSelected(List<GroupItem> list);
    }

    public CategoryAdapter(final List<Category> groups, final GroupSelectListener listener) {
        // Stored by reference, so the caller's list backs the adapter.
        this.groups = groups;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return groups.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_judge_1, parent, false);

        return new CategoryHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Safe cast: onCreateViewHolder creates only CategoryHolder.
        CategoryHolder mHolder = (CategoryHolder) holder;
        Category group = groups.get(position);

        mHolder.titleView.setText(group.getTitle());

        // Rebound on every bind so recycled holders report the category now shown.
        mHolder.itemView.setOnClickListener(new CategoryClickListener(mHolder, group));
    }

    public class CategoryHolder extends RecyclerView.ViewHolder {
        // lets the click listener reach the adapter's callback
        public final CategoryAdapter adapter = CategoryAdapter.this;
        public TextView titleView;


        public CategoryHolder(final View view) {
            super(view);
            titleView = view.findViewById(R.id.txt_judge_1);
            // The lookup result is discarded and has no effect.
            LinearLayout linearLayout = view.findViewById(R.id.lnr);
        }
    }
}
