/*
 * Shows a list of DownloadItem titles in a RecyclerView, one row for each item in the list passed
 * to the constructor. Each bound row gets a new DownloadClickListener that holds that row's holder
 * and item. The listener reaches back through DownloadHolder.getAdapter to get the adapter's
 * context and start the download.
 */
package app.ui.download;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miterel.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class DownloadAdapter extends RecyclerView.Adapter
{

    public List<DownloadItem> items = new ArrayList<>();
    public Context context;

    public DownloadAdapter(List<DownloadItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // The adapter is raw-typed, so the holder arrives as a plain ViewHolder; the cast holds
        // because onCreateViewHolder only creates DownloadHolder.
        DownloadHolder downloadHolder = (DownloadHolder) holder;

        DownloadItem item = items.get(position);

        downloadHolder.downloadText.setText(item.getTitle());

        // Setting the listener on every bind replaces the one left from the row's previous item,
        // so a recycled row downloads the item it currently shows.
        downloadHolder.itemView.setOnClickListener(new DownloadClickListener(downloadHolder, item));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_niyazhaye_hoghohi, parent, false);
        return new DownloadHolder(view);
    }

    public class DownloadHolder extends RecyclerView.ViewHolder {

        public TextView downloadText;

        public DownloadHolder(@NonNull View itemView) {
            super(itemView);

            downloadText = itemView.findViewById(R.id.txt_download);

        }

        DownloadAdapter getAdapter() {
            return DownloadAdapter.this;
        }
    }
}
