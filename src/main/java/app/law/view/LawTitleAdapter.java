/*
 * Shows law titles in a RecyclerView and reports a tapped row's id and title to a
 * LawTitleListener. Each bind gives the row a new LawTitleClickListener, which reaches that
 * listener through the holder's outer adapter reference.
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

public class LawTitleAdapter extends RecyclerView.Adapter {
    /**
     * The constructor replaces this initial list with the caller's list, uncopied. Clears and
     * refills of that list show up after notifyDataSetChanged.
     */
    public List<Law> items = new ArrayList<>();
    public LawTitleListener listener;

    public LawTitleAdapter(List<Law> items, LawTitleListener listener) {
        this.items = items;
        this.listener = listener;
    }


    @Override
    public LawTitleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.item_search_title, parent, false);
        return new LawTitleViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        LawTitleViewHolder holder = (LawTitleViewHolder) viewHolder;
        Law item = items.get(position);
        holder.titleView.setText(item.getLawTitle());
        // Holders are recycled, so each bind attaches a new listener tied to the item at this
        // position.
        holder.itemView.setOnClickListener(new LawTitleClickListener(holder, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface LawTitleListener {
        void onLawSelected(String lawId, String lawTitle);
    }

    public class LawTitleViewHolder extends RecyclerView.ViewHolder {
        // Owning adapter, reached by the row click listener
        public final LawTitleAdapter outer = LawTitleAdapter.this;
        public TextView titleView;

        public LawTitleViewHolder(View view) {
            super(view);
            // Uses the same row layout as ConventionTitleAdapter.
            titleView = view.findViewById(R.id.txt_title_search);
        }
    }
}
