/*
 * Recycler adapter for the grid of terminology entries, where each cell shows one TermItem's text
 * and the whole cell is clickable. Binding sets a TerminologyClickListener, which reaches this
 * adapter's listener through the holder and passes it the term text. In the bottom sheet, that
 * listener is the sheet itself.
 */
package app.terminology;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miterel.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class TerminologyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is stored by reference in the constructor, so the adapter shows the caller's list.
     */
    public List<TermItem> items = new ArrayList<>();
    public OnTermClickListener listener;


    public TerminologyAdapter(List<TermItem> terms, OnTermClickListener listener) {
        this.items = terms;
        this.listener = listener;
    }


    /**
     * Receives the text of the tapped cell.
     */
    public interface OnTermClickListener {
        void onTermSelected(String title);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_terminology, parent, false);

        return new TerminologyHolder(view);

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TerminologyHolder mHolder = (TerminologyHolder) holder;
        TermItem term = items.get(position);
        mHolder.titleView.setText(term.term);

        // The listener is set on each bind so that a recycled cell reports the term it now shows.
        mHolder.itemView.setOnClickListener(new TerminologyClickListener(mHolder, term));
    }


    public class TerminologyHolder extends RecyclerView.ViewHolder {
        // lets the click listener reach the adapter's callback
        public final TerminologyAdapter adapter = TerminologyAdapter.this;
        public TextView titleView;

        public TerminologyHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.txt_terminology);

        }
    }
}
