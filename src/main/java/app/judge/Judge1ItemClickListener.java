/*
 * Handles a tap on one topic row by passing that topic's groups and title to the listener held by
 * the row's owning adapter, looked up at click time rather than stored here.
 */
package app.judge;

import android.view.View;

import app.model.parcel.Topic;

public final class Judge1ItemClickListener implements View.OnClickListener {
    public final Judge1Adapter.Judge1ViewHolder holder;
    public final Topic item;

    public Judge1ItemClickListener(Judge1Adapter.Judge1ViewHolder holder, Topic topic) {
        this.holder = holder;
        this.item = topic;
    }

    @Override
    public final void onClick(View view) {
        holder.getOwnerAdapter().listener.onSubgroupSelected(item.getGroup(), item.getTitle());
    }
}
