package app.privacy;

import app.law.stats.LawItem;
import app.support.util.ShareTextClickListener;

/**
 * Shares a search hit's title and content as plain text.
 */
public class ShareClickListener extends ShareTextClickListener {

    public ShareClickListener(ContentSearchAdapter.ContentSearchViewHolder holder, LawItem item) {
        // Title and content go on separate lines, and a null part shows as "null".
        super(holder.itemView, item.getLawTitle() + "\n" + item.getContent());
    }
}
