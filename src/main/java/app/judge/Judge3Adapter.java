/*
 * Lists subjects in a RecyclerView with a one-based number beside each, and passes a tapped
 * subject's laws and subject text to a Judge3ItemSelectListener. Each bind installs a
 * Judge3ItemClickListener that reads the adapter's listener through the holder's getOwnerAdapter
 * at click time.
 */
package app.judge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.parcel.LawItem;
import app.model.parcel.SubjectLaws;

import com.miterel.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class Judge3Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Holds the caller's own list after construction, not a copy.
     */
    public List<SubjectLaws> items = new ArrayList<>();

    public Judge3ItemSelectListener listener;

    public Judge3Adapter(List<SubjectLaws> requestList, Judge3ItemSelectListener listener) {
        this.items = requestList;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {

        Judge3ViewHolder holder = (Judge3ViewHolder) viewHolder;
        final SubjectLaws item = items.get(position);

        holder.titleText.setText(item.getSubject());
        // The number is the holder's adapter position plus one, so the first row shows "1" and the
        // tenth shows "10".
        holder.countText.setText(String.valueOf(holder.getAdapterPosition() + 1));

        // A new listener per bind keeps the click tied to the subject now bound, not one an
        // earlier bind left on a recycled row.
        holder.itemView.setOnClickListener(new Judge3ItemClickListener(holder, item));


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_judge_2, parent, false);
        return new Judge3ViewHolder(view);
    }

    public interface Judge3ItemSelectListener {

        void onItemSelected(List<LawItem> laws, String subject);
    }

    public class Judge3ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText, countText;

        public Judge3ViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.txt_judge_2);
            countText = itemView.findViewById(R.id.txt_count_judgment);


        }

        // Lets the item click listener reach the adapter that owns this holder.
        public Judge3Adapter getOwnerAdapter() {
            return Judge3Adapter.this;
        }
    }
}
