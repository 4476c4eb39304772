/*
 * Binds content search results to rows that show the title and content text, plus copy and share
 * buttons. Each bind attaches a new CopyClickListener and ShareClickListener holding the row's
 * holder and item. As a result, the buttons act on whichever item the recycled row currently
 * shows.
 */
package app.privacy;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.law.stats.LawItem;
import com.miterel.myapplication.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists content search results with copy and share buttons on each row.
 */
public class ContentSearchAdapter extends RecyclerView.Adapter {
    /**
     * The constructor replaces this initial list with the caller's list, uncopied, so changes to
     * that list appear after the adapter is notified.
     */
    public List<LawItem> items = new ArrayList<>();

    public ContentSearchAdapter(List<LawItem> items) {
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_privacy, parent, false);
        // Returns the concrete holder type, which onBindViewHolder casts back to.
        return new ContentSearchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ContentSearchViewHolder resultHolder = (ContentSearchViewHolder) holder;
        // The position lies between 0 and getItemCount minus one, so get does not go out of range.
        LawItem item = items.get(position);
        resultHolder.titleView.setText(item.getLawTitle());
        resultHolder.contentView.setText(item.getContent());
        // New listeners on each bind keep the buttons tied to the item now in this recycled row.
        resultHolder.copyButton.setOnClickListener(new CopyClickListener(resultHolder, item));
        resultHolder.shareButton.setOnClickListener(new ShareClickListener(resultHolder, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class ContentSearchViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView contentView;
        public ImageView copyButton;
        public ImageView shareButton;

        public ContentSearchViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.txt_title_three);
            contentView = view.findViewById(R.id.txt_content_judgment);
            copyButton = view.findViewById(R.id.img_copy_privacy);
            shareButton = view.findViewById(R.id.img_share_privacy);
        }
    }
}
