/*
 * Shows convention titles in a RecyclerView and reports a tapped row's id and title to a
 * ConventionTitleListener. Each bind gives the row a new ConventionTitleClickListener, which
 * reaches that listener through the holder's reference to this adapter.
 */
package app.law.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miterel.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class ConventionTitleAdapter extends RecyclerView.Adapter {
    /**
     * The constructor replaces this initial list with the caller's list, unchanged and uncopied.
     * The fragment clears and refills that same list, and the adapter shows those changes after
     * notifyDataSetChanged.
     */
    public List<ConventionItem> items = new ArrayList<>();
    public ConventionTitleListener listener;

    public ConventionTitleAdapter(List<ConventionItem> items, ConventionTitleListener listener) {
        this.items = items;
        this.listener = listener;
    }


    @Override
    public ConventionTitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_search_title, parent, false);
        return new ConventionTitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ConventionTitleViewHolder holder = (ConventionTitleViewHolder) viewHolder;
        ConventionItem item = items.get(position);
        holder.titleView.setText(item.getConventionTitle());
        // A new listener is attached on every bind because holders are recycled across positions.
        // Capturing item ties the tap to the row now shown.
        holder.itemView.setOnClickListener(new ConventionTitleClickListener(holder, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface ConventionTitleListener {
        void onConventionSelected(String conventionId, String conventionTitle);
    }

    public class ConventionTitleViewHolder extends RecyclerView.ViewHolder {
        // Owning adapter, reached by the row click listener
        public final ConventionTitleAdapter outer = ConventionTitleAdapter.this;
        public TextView titleView;

        public ConventionTitleViewHolder(View view) {
            super(view);
            // Uses the same row layout and title id as LawTitleAdapter.
            titleView = view.findViewById(R.id.txt_title_search);
        }
    }
}
