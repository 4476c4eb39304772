/*
 * Recycler adapter for the conversion dialog that shows each group's title in a row and makes the
 * whole row clickable. Binding sets a BookGroupClickListener, which reads this adapter's listener
 * through the holder and expects it to be the ConversionDialogFragment. ConversionSelectListener
 * declares no methods, so it only gives that link a type.
 */
package app.book;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miterel.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class ConversionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<GroupItem> items = new ArrayList<>();
    public ConversionSelectListener listener;

    public ConversionAdapter(final List<GroupItem> list, final ConversionSelectListener listener) {
        // The list is kept by reference, so the dialog's groups list and this adapter share the
        // same list.
        this.items = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_judge_1, parent, false);

        return new ConversionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ConversionHolder mHolder = (ConversionHolder) holder;
        GroupItem group = items.get(position);
        mHolder.titleView.setText(group.getTitle());

        // The listener is set on each bind because a recycled holder would otherwise keep the
        // group it showed before.
        mHolder.itemView.setOnClickListener(
                new BookGroupClickListener(mHolder, group)
        );
    }

    public interface ConversionSelectListener {
    }

    public class ConversionHolder extends RecyclerView.ViewHolder {
        // lets the click listener reach the adapter's callback
        public final ConversionAdapter adapter = ConversionAdapter.this;
        public TextView titleView;

        public ConversionHolder(final View view) {
            super(view);
            titleView = view.findViewById(R.id.txt_judge_1);
        }
    }
}
