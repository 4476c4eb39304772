package app.bravolio.list;

import android.content.Intent;
import android.view.View;

/**
 * Shares an item's title and content as plain text through the system chooser.
 */
public class ShareClickListener implements View.OnClickListener {

    public final PrivacyAdapter.PrivacyViewHolder holder;
    public final PrivacyItem item;

    public ShareClickListener(PrivacyAdapter.PrivacyViewHolder holder, PrivacyItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, item.getTitle() + "\n" + item.getContent());
        holder.itemView.getContext().startActivity(Intent.createChooser(intent, null));
    }
}
