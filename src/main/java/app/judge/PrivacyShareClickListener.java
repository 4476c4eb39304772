package app.judge;

import android.content.Intent;
import android.view.View;

import app.model.parcel.LawItem;

/**
 * Shares a law's title and text as plain text through the system chooser.
 */
public class PrivacyShareClickListener implements View.OnClickListener {

    public final PrivacyAdapter.PrivacyViewHolder holder;
    public final LawItem item;

    public PrivacyShareClickListener(PrivacyAdapter.PrivacyViewHolder holder, LawItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, item.getLawTitle() + "\n" + item.getContent());
        holder.itemView.getContext().startActivity(Intent.createChooser(intent, null));
    }
}
