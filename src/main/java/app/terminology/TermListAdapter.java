/*
 * Filterable recycler adapter for terminology entries that shows each entry's title and content
 * with copy and share buttons. It keeps the full list in items and the list on screen in
 * filteredItems, and both counting and binding read only filteredItems. getFilter builds a Filter
 * that computes matches from items and swaps them into filteredItems when they are published. The
 * whole list is then redrawn.
 */
package app.terminology;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miterel.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class TermListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    public List<PrivacyItem> items = new ArrayList<>();
    /**
     * The rows currently shown; this is either items itself or a list of matches taken from it.
     */
    public List<PrivacyItem> filteredItems;

    public TermListAdapter(List<PrivacyItem> terms) {
        this.items = terms;
        // The shown list starts as the given one, so clearing that list empties what is shown.
        this.filteredItems = terms;
    }

    @Override
    public int getItemCount() {
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            public FilterResults performFiltering(CharSequence charSequence) {
                String query = charSequence.toString();
                List<PrivacyItem> matches;
                // An empty query gives back the full list itself, not a copy, so every row is
                // shown again.
                if (query.isEmpty()) {
                    matches = items;
                } else {
                    List<PrivacyItem> filteredList = new ArrayList<>();
                    for (PrivacyItem item : items) {
                        // Each title is lowercased before the substring test, and the query is
                        // used as given. For example, the title "Abc" becomes "abc", which
                        // contains the query "bc".
                        if (item.getTitle().toLowerCase().contains(query)) {
                            filteredList.add(item);
                        }
                    }
                    matches = filteredList;
                }

                FilterResults results = new FilterResults();
                // This runs on the filter's worker thread, so the shown list is left alone here;
                // publishResults assigns it on the UI thread before notifying.
                results.values = matches;
                return results;
            }

            @Override
            public void publishResults(CharSequence charSequence, FilterResults filterResults) {
                filteredItems = (List<PrivacyItem>) filterResults.values;
                // Any row can move or disappear after filtering, so the whole data set is marked
                // as changed.
                notifyDataSetChanged();
            }
        };
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_privacy, parent, false);
        return new TermListHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TermListHolder mHolder = (TermListHolder) holder;
        PrivacyItem privacy = filteredItems.get(position);

        mHolder.titleView.setText(privacy.getTitle());
        mHolder.contentView.setText(privacy.getContent());

        // New listeners are set on each bind so that a recycled holder acts on the entry it now
        // shows.
        mHolder.copyButton.setOnClickListener(new CopyClickListener(mHolder, privacy));

        mHolder.shareButton.setOnClickListener(new ShareClickListener(mHolder, privacy));

    }


    /**
     * Holds the row's title, content and two button views, looked up once when the holder is made.
     */
    public class TermListHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView contentView;
        public ImageView copyButton;
        public ImageView shareButton;


        public TermListHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_title_three);
            contentView = itemView.findViewById(R.id.txt_content_judgment);
            copyButton = itemView.findViewById(R.id.img_copy_privacy);
            shareButton = itemView.findViewById(R.id.img_share_privacy);


        }

    }
}
