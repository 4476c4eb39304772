package app.bravolio.list;

import app.support.util.ShareTextClickListener;

/**
 * Shares an item's title and content as plain text.
 */
public class ShareClickListener extends ShareTextClickListener {

    public ShareClickListener(ConventionDetailAdapter.ConventionDetailViewHolder holder, PrivacyItem item) {
        super(holder.itemView, item.getTitle() + "\n" + item.getContent());
    }
}
