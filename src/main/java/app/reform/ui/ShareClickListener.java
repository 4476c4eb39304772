package app.reform.ui;

import app.support.util.ShareTextClickListener;

/**
 * Shares an entry's title and content as plain text.
 */
public class ShareClickListener extends ShareTextClickListener {

    public ShareClickListener(ReformAdapter.ReformViewHolder holder, PrivacyItem item) {
        // Title and content go on separate lines, and a null part shows as "null".
        super(holder.itemView, item.getTitle() + "\n" + item.getContent());
    }
}
