package app.bravolio.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miterel.myapplication.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that lists a convention group's items, with copy and share buttons on each row.
 */
public class ConventionDetailAdapter extends RecyclerView.Adapter<ConventionDetailAdapter.ConventionDetailViewHolder> {

    /**
     * The initial empty list is replaced by the constructor argument, which is held as is and not
     * copied.
     */
    public List<PrivacyItem> items = new ArrayList<>();

    public ConventionDetailAdapter(List<PrivacyItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ConventionDetailViewHolder holder, int position) {

        PrivacyItem item = items.get(position);

        holder.title.setText(item.getTitle());
        holder.content.setText(item.getContent());
        // New listeners are made on every bind, so a recycled holder always acts on the item it
        // currently shows.
        holder.copyButton.setOnClickListener(new CopyClickListener(holder, item));
        holder.shareButton.setOnClickListener(new ShareClickListener(holder, item));

    }

    @NonNull
    @Override
    public ConventionDetailViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_privacy, parent, false);
        return new ConventionDetailViewHolder(itemView);
    }

    /**
     * Inner class so each holder can reach its enclosing adapter; views are looked up once per
     * holder.
     */
    public class ConventionDetailViewHolder extends RecyclerView.ViewHolder {

        public ImageView copyButton;
        public TextView title;
        public TextView content;
        public ImageView shareButton;

        public ConventionDetailViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.txt_title_three);
            content = itemView.findViewById(R.id.txt_content_judgment);
            copyButton = itemView.findViewById(R.id.img_copy_privacy);
            shareButton = itemView.findViewById(R.id.img_share_privacy);
        }
    }
}
