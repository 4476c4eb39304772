/*
 * RecyclerView adapter that shows the title of each JudgeItem in an item_judge_1 row. Each bound
 * row gets a RenbevikClickListener. That listener reaches the adapter's OnItemOpenListener through
 * the view holder's adapter field and passes on the item's id and title. RenbevikRouter turns
 * those into a Teorism2_Activity launch.
 */
package app.renbevik.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miterel.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class RenbevikAdapter extends RecyclerView.Adapter {

    /**
     * The constructor replaces this empty default with the list it is given, which the adapter
     * then uses as its own.
     */
    public List<JudgeItem> items = new ArrayList<>();

    public OnItemOpenListener listener;

    // این instance از جای دیگری و از طریق سازنده به RenbevikAdapter ارسال می شود
    public interface OnItemOpenListener {
        public void openItem(String id, String title);
    }

    public RenbevikAdapter(List<JudgeItem> items, OnItemOpenListener listener) {
        this.items = items;
        this.listener = listener;
    }


    // تعداد آیتم های لیست
    @Override
    public int getItemCount() {
        return items.size();
    }


    // پرکردن رو و ویرایش ها
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        RenbevikViewHolder renbevikViewHolder = (RenbevikViewHolder) holder;


        final JudgeItem item = items.get(position);
        renbevikViewHolder.titleView.setText(item.getTitle());

        // A new listener is set on every bind, so a recycled row always opens the item that is
        // bound to it now.
        renbevikViewHolder.itemView.setOnClickListener(new RenbevikClickListener(renbevikViewHolder, item));

    }




    // ساخت ویو برای لیست
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_judge_1, parent, false);


        return new RenbevikViewHolder(view);
    }


    public class RenbevikViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        final RenbevikAdapter adapter;
        public RenbevikViewHolder(View view) {
            super(view);

            titleView = view.findViewById(R.id.txt_judge_1);
            // Holds the outer adapter so that row click listeners can reach its listener field.
            adapter = RenbevikAdapter.this;
        }
    }



}
