/*
 * Shows a list of Banner items as image slides. Each bind loads the banner image with Glide into
 * the row's ImageView and attaches an OpenWebClickListener, so a tap opens the banner link in
 * Redirect_Activity.
 */
package app.reserve.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model2.Banner;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.miterel.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class SliderAdapter extends RecyclerView.Adapter {

    public List<Banner> items = new ArrayList<>();

    /**
     * Keeps the caller's list object itself, so after changing that list the caller must call a
     * RecyclerView notify method for the slides to update.
     */
    public SliderAdapter(List<Banner> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever creates SliderViewHolder instances.
        SliderViewHolder holder = (SliderViewHolder) viewHolder;
        Banner item = items.get(position);


            // A gray placeholder shows until the image arrives; DiskCacheStrategy.DATA keeps the
            // downloaded source data on disk.
            Glide.with(holder.itemView.getContext())
                .load(item.getImage())
                .placeholder(R.color.gray_300)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .into(holder.image);

            holder.itemView.setOnClickListener(new OpenWebClickListener(holder,item));


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_slider, parent, false);
        return new SliderViewHolder(v);
    }



    public class SliderViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public SliderViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.img_slider_main);
        }
    }
}
