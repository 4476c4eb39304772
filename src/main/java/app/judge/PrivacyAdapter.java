package app.judge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.parcel.LawItem;

import com.miterel.myapplication.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists law items with copy and share buttons on each row.
 */
public class PrivacyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public List<LawItem> items = new ArrayList<>();

    public PrivacyAdapter(List<LawItem> requestList) {
        this.items = requestList;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder_0, final int position) {
        PrivacyViewHolder holder = (PrivacyViewHolder) holder_0;
        final LawItem item = items.get(position);

        holder.titleText.setText(item.getLawTitle());
        holder.contentText.setText(item.getContent());

        // Both button listeners are replaced on every bind so recycled rows act on their current
        // item.
        holder.copyButton.setOnClickListener(new PrivacyCopyClickListener(holder, item));

        holder.shareButton.setOnClickListener(new PrivacyShareClickListener(holder, item));


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_privacy, parent, false);
        return new PrivacyViewHolder(view);
    }

    /**
     * Caches the title and content text views and the two action buttons of a law row.
     */
    public class PrivacyViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, contentText;
        public ImageView copyButton, shareButton;

        public PrivacyViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.txt_title_three);
            contentText = itemView.findViewById(R.id.txt_content_judgment);
            copyButton = itemView.findViewById(R.id.img_copy_privacy);
            shareButton = itemView.findViewById(R.id.img_share_privacy);


        }
    }
}
