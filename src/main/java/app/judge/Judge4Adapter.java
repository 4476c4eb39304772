/*
 * Shows each law item with its title and content and gives every row copy and share buttons.
 * Binding installs new Judge4CopyClickListener and Judge4ShareClickListener objects for the row's
 * item, so the buttons act on the item bound now. Unlike the earlier judgment adapters, it takes
 * no selection listener.
 */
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

public class Judge4Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the caller's list in the constructor; both share that one list.
     */
    public List<LawItem> items = new ArrayList<>();

    public Judge4Adapter(List<LawItem> requestList) {
        this.items = requestList;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        Judge4ViewHolder holder = (Judge4ViewHolder) viewHolder;
        final LawItem item = items.get(position);

        holder.titleText.setText(item.getLawTitle());
        holder.contentText.setText(item.getContent());

        holder.copyButton.setOnClickListener(new Judge4CopyClickListener(holder, item));

        holder.shareButton.setOnClickListener(new Judge4ShareClickListener(holder, item));


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_privacy, parent, false);
        return new Judge4ViewHolder(view);
    }

    /**
     * Caches the four views once per inflated row so binding does not search the layout again.
     */
    public class Judge4ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, contentText;
        public ImageView copyButton, shareButton;

        public Judge4ViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.txt_title_three);
            contentText = itemView.findViewById(R.id.txt_content_judgment);
            copyButton = itemView.findViewById(R.id.img_copy_privacy);
            shareButton = itemView.findViewById(R.id.img_share_privacy);


        }
    }
}
