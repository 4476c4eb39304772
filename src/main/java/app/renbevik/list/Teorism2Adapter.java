/*
 * RecyclerView adapter that shows each PrivacyItem as an item_privacy row with its title and
 * content text. Teorism2LoadListener builds it from the parsed server response, and its rows have
 * no click handling.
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

public class Teorism2Adapter extends RecyclerView.Adapter {

    /**
     * The constructor replaces this empty default with the given list; getItemCount and
     * onBindViewHolder both read it directly.
     */
    public List<PrivacyItem> items = new ArrayList<>();

    public Teorism2Adapter(List<PrivacyItem> items) {
        this.items = items;

    }


    // تعداد آیتم های لیست
    @Override
    public int getItemCount() {
        return items.size();
    }


    // پرکردن رو و ویرایش ها
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only ever creates Teorism2ViewHolder
        // instances.
        Teorism2ViewHolder teorism2ViewHolder = (Teorism2ViewHolder) holder;

        final PrivacyItem item = items.get(position);
        teorism2ViewHolder.titleView.setText(item.getTitle());
        teorism2ViewHolder.contentView.setText(item.getContent());
    }

    // ساخت ویو برای لیست
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_privacy, parent, false);

        return new Teorism2ViewHolder(view);
    }


    public class Teorism2ViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView contentView;

        public Teorism2ViewHolder(View view) {
            super(view);

            // The two TextViews are looked up once for each holder here, not on every bind.
            titleView = view.findViewById(R.id.txt_title_three);
            contentView = view.findViewById(R.id.txt_content_judgment);

        }
    }

}
