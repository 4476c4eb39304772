/*
 * Forwards a law row tap to the adapter's listener, using the id and title of the item bound to
 * that row.
 */
package app.law.view;

import android.view.View;

public class LawTitleClickListener implements View.OnClickListener {
    public final Law item;
    public final LawTitleAdapter.LawTitleViewHolder holder;

    public LawTitleClickListener(LawTitleAdapter.LawTitleViewHolder holder, Law item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        holder.outer.listener.onLawSelected(item.getLawId(), item.getLawTitle());
    }
}
