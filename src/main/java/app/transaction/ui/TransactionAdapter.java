/*
 * Shows payment records as rows with price, date and time, reference id, name, duration, status
 * and category. Each bind fills every text view from the item at that position and sets the status
 * colour in both cases, so a recycled row carries nothing over from its previous item.
 */
package app.transaction.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.miterel.myapplication.R;

import app.transaction.model.TransactionItem;

import java.util.ArrayList;
import java.util.List;

public class TransactionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Replaced by the caller's list in the constructor, so the caller and the adapter share it.
     */
    public List<TransactionItem> items = new ArrayList<>();

    public TransactionAdapter(List<TransactionItem> requestList) {
        this.items = requestList;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        TransactionViewHolder holder = (TransactionViewHolder) viewHolder;
        // getStatus must not return null, since the colour check calls equals on it.
        TransactionItem pay=items.get(position);
        // Only this exact status string turns the text green; any other status gets the plain text
        // colour back, so a recycled row does not keep green.
        holder.statusText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(),
                pay.getStatus().equals("انجام شده") ? R.color.green : R.color.gray_900));
        holder.priceText.setText(pay.getPrice());
        // Date and time are joined with a spaced dash, so a date "A" and a time "B" show as "A -
        // B".
        holder.dateText.setText(pay.getDate()+" - "+pay.getTime());
        holder.refIdText.setText(pay.getRefId());
        holder.nameText.setText(pay.getName());
        holder.durationText.setText(pay.getDuration());
        holder.statusText.setText(pay.getStatus());
        holder.categoryText.setText(pay.getCategory());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_trancation, parent, false);
        return new TransactionViewHolder(view);
    }

    /**
     * Looks up the seven text views once per inflated row, so each bind only sets their text and
     * colour.
     */
    public class TransactionViewHolder extends RecyclerView.ViewHolder {

        public TextView priceText, dateText, refIdText, nameText, durationText, statusText, categoryText;

        public TransactionViewHolder(View itemView) {
            super(itemView);
            priceText = itemView.findViewById(R.id.txt_price);
            dateText = itemView.findViewById(R.id.txt_date);
            refIdText = itemView.findViewById(R.id.txt_refId);
            nameText = itemView.findViewById(R.id.txt_name);
            durationText = itemView.findViewById(R.id.txt_duration);
            statusText = itemView.findViewById(R.id.txt_status);
            categoryText = itemView.findViewById(R.id.txt_Cat);

        }
    }

}
