/*
 * Shows privacy items in a RecyclerView. Each row is inflated from item_privacy, gets its title
 * and content text set, and has its copy and share icons wired to new listeners that capture that
 * row's holder and item. The adapter keeps the caller's list by reference.
 */
package app.reform.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miterel.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class ReformAdapter extends RecyclerView.Adapter {
    public List<PrivacyItem> items = new ArrayList<>();

    public ReformAdapter(List<PrivacyItem> items) {
        // Replaces the empty list from the field initializer with the caller's own list object, so
        // later changes to that list are what getItemCount and binding see.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the four row views once per inflated row so binding does not search the view tree
     * again.
     */
    public class ReformViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView contentText;
        public ImageView copyButton;
        public ImageView shareButton;

        public ReformViewHolder(View view) {
            super(view);
            titleText = view.findViewById(R.id.txt_title_three);
            contentText = view.findViewById(R.id.txt_content_judgment);
            copyButton = view.findViewById(R.id.img_copy_privacy);
            shareButton = view.findViewById(R.id.img_share_privacy);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_privacy, parent, false);
        return new ReformViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder genericHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ReformViewHolder.
        ReformViewHolder holder = (ReformViewHolder) genericHolder;
        PrivacyItem item = items.get(position);

        holder.titleText.setText(item.getTitle());
        holder.contentText.setText(item.getContent());

        // New listeners on every bind replace those left on a recycled row, so a tap acts on the
        // item shown now.
        holder.copyButton.setOnClickListener(new CopyClickListener(holder, item));
        holder.shareButton.setOnClickListener(new ShareClickListener(holder, item));
    }

}
