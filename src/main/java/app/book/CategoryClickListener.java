package app.book;

import android.view.View;

/**
 * Reports the tapped category's group list to the adapter's listener.
 */
public class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter.CategoryHolder holder;
    public final Category group;

    public CategoryClickListener(final CategoryAdapter.CategoryHolder holder, final Category group) {
        this.holder = holder;
        this.group = group;
    }

    @Override
    public void onClick(final View view) {
        // Sends the list of groups from getGroups, not a single id.
        holder.adapter.listener.onGroupSelected(group.getGroups());
    }
}
