/*
 * Forwards a convention row tap to the adapter's listener. It passes the id and title of the item
 * captured when the row was bound.
 */
package app.law.view;

import android.view.View;

public class ConventionTitleClickListener implements View.OnClickListener {
    public final ConventionItem item;
    public final ConventionTitleAdapter.ConventionTitleViewHolder holder;

    public ConventionTitleClickListener(ConventionTitleAdapter.ConventionTitleViewHolder holder, ConventionItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        holder.outer.listener.onConventionSelected(item.getConventionId(), item.getConventionTitle());
    }
}
