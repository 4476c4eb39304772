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

/**
 * Adapter listing categories; tapping a row opens a dialog with that category's groups.
 */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {

    /**
     * The listener is also the activity that hosts the dialog, as the click handler relies on.
     */
    public Listener listener;
    public List<Category> items = new ArrayList<>();

    public CategoryAdapter(List<Category> items, Listener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull CategoryViewHolder holder, int position) {
        Category item = items.get(position);
        holder.title.setText(item.getTitle());
        // The whole row is the click target, and it is rebound on each bind so recycled rows open
        // the right category.
        holder.itemView.setOnClickListener(new GroupDialogClickListener(holder, item));
    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_judge_1, parent, false);
        return new CategoryViewHolder(itemView);
    }

    /**
     * Keeps a reference to the outer adapter so row click handlers can reach its listener.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {

        public final CategoryAdapter adapter;
        public TextView title;


        public CategoryViewHolder(@NonNull View itemView) {
            super(itemView);
            this.adapter = CategoryAdapter.this;
            title = itemView.findViewById(R.id.txt_judge_1);
            LinearLayout linearLayout = itemView.findViewById(R.id.lnr);
        }
    }

    public interface Listener {
    }
}
