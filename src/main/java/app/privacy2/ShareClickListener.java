package app.privacy2;

import app.support.util.ShareTextClickListener;

/**
 * Shares a vote's date and content as plain text.
 */
public class ShareClickListener extends ShareTextClickListener {

    public ShareClickListener(ArayaAdapter.ArayaViewHolder holder, PrivacyItem item) {
        // The date goes on the first line and the content on the second, and a null part shows as
        // "null".
        super(holder.itemView, item.getDate() + "\n" + item.getContent());
    }
}
