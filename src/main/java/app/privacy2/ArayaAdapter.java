/*
 * Binds a list of PrivacyItem entries to rows inflated from item_privacy; each row shows the
 * item's content, and its title view shows the item's date. The copy and share buttons get new
 * listeners on every bind, each holding the row's holder and its current item. A recycled row
 * therefore acts on the item it now shows.
 */
package app.privacy2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miterel.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class ArayaAdapter extends RecyclerView.Adapter {

    public List<PrivacyItem> items = new ArrayList<>();

    /**
     * Keeps the given list itself rather than a copy; getItemCount reads its size, so the list
     * must not be null.
     */
    public ArayaAdapter(List<PrivacyItem> items) {
        this.items=items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast is safe because onCreateViewHolder only creates ArayaViewHolder.
        ArayaAdapter.ArayaViewHolder verticalItemHolder = (ArayaAdapter.ArayaViewHolder) holder;
        PrivacyItem item = items.get(position);
        verticalItemHolder.contentView.setText(item.getContent());
        verticalItemHolder.titleView.setText(item.getDate());
        verticalItemHolder.copyButton.setOnClickListener(new CopyClickListener(verticalItemHolder, item));
        verticalItemHolder.shareButton.setOnClickListener(new ShareClickListener(verticalItemHolder, item));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_privacy, parent, false);
        return new ArayaAdapter.ArayaViewHolder(view);
    }

    /**
     * Looks up the four views once per inflated row, so binding only has to set text and
     * listeners.
     */
    public class ArayaViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView contentView;
        public ImageView copyButton;
        public ImageView shareButton;
        public ArayaViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.txt_title_three);
            contentView = view.findViewById(R.id.txt_content_judgment);
            copyButton=view.findViewById(R.id.img_copy_privacy);
            shareButton=view.findViewById(R.id.img_share_privacy);
        }
    }

}
