package app.judge;

import app.model.parcel.LawItem;
import app.support.util.ShareTextClickListener;

/**
 * Shares a law's title and text as plain text.
 */
public class Judge4ShareClickListener extends ShareTextClickListener {

    public Judge4ShareClickListener(Judge4Adapter.Judge4ViewHolder holder, LawItem item) {
        // Title and content are joined with a single newline, and the text is fixed when the row
        // is bound.
        super(holder.itemView, item.getLawTitle() + "\n" + item.getContent());
    }
}
