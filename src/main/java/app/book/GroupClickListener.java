package app.book;

import android.view.View;

/**
 * Reports the tapped category's group list to the adapter's listener.
 */
public class GroupClickListener implements View.OnClickListener {
    public final GroupAdapter.GroupHolder holder;
    public final Category group;

    public GroupClickListener(final GroupAdapter.GroupHolder holder, final Category group) {
        this.holder = holder;
        this.group = group;
    }

    @Override
    public void onClick(final View view) {
        // Sends the list of groups from getGroups, not a single id.
        holder.adapter.listener.onGroupSelected(group.getGroups());
    }
}
