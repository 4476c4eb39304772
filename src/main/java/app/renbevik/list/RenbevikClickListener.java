/*
 * Forwards a row click to the adapter's OnItemOpenListener with the bound item's id and title.
 */
package app.renbevik.list;

import android.view.View;

public class RenbevikClickListener implements View.OnClickListener {

    public final RenbevikAdapter.RenbevikViewHolder holder;
    public final JudgeItem item;

    public RenbevikClickListener(RenbevikAdapter.RenbevikViewHolder holder, JudgeItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at click time, through the holder's adapter.
        holder.adapter.listener.openItem(item.getId(), item.getTitle());
    }
}
