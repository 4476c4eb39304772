package app.judge;

import app.model.parcel.LawItem;
import app.support.util.ShareTextClickListener;

/**
 * Shares a law's title and text as plain text.
 */
public class PrivacyShareClickListener extends ShareTextClickListener {

    public PrivacyShareClickListener(PrivacyAdapter.PrivacyViewHolder holder, LawItem item) {
        super(holder.itemView, item.getLawTitle() + "\n" + item.getContent());
    }
}
