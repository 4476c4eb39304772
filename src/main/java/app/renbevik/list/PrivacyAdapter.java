package app.renbevik.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miterel.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class PrivacyAdapter extends RecyclerView.Adapter {

    public List<PrivacyItem> items = new ArrayList<>();

    public PrivacyAdapter(List<PrivacyItem> items) {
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
        PrivacyViewHolder privacyViewHolder = (PrivacyViewHolder) holder;

        final PrivacyItem item = items.get(position);
        privacyViewHolder.titleView.setText(item.getTitle());
        privacyViewHolder.contentView.setText(item.getContent());
    }

    // ساخت ویو برای لیست
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_privacy, parent, false);

        return new PrivacyViewHolder(view);
    }


    public class PrivacyViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView contentView;

        public PrivacyViewHolder(View view) {
            super(view);

            titleView = view.findViewById(R.id.txt_title_three);
            contentView = view.findViewById(R.id.txt_content_judgment);

        }
    }

}
