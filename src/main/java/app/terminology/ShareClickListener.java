package app.terminology;

import app.support.util.ShareTextClickListener;

/**
 * Shares a term's title and content as plain text.
 */
public class ShareClickListener extends ShareTextClickListener {

    public ShareClickListener(TermListAdapter.TermListHolder holder, PrivacyItem item) {
        // Title and content go on separate lines, and a null part shows as "null".
        super(holder.itemView, item.getTitle() + "\n" + item.getContent());
    }
}
