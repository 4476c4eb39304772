/*
 * Click handler for a group row in the conversion dialog. It opens Book2_Activity for that group,
 * passing the group's id and title as extras. The activity is started from the dialog fragment
 * itself.
 */
package app.book;

import android.content.Intent;
import android.view.View;

import com.miterel.myapplication.book.Book2_Activity;

public class BookGroupClickListener implements View.OnClickListener {
    public final ConversionAdapter.ConversionHolder holder;
    public final GroupItem group;

    public BookGroupClickListener(final ConversionAdapter.ConversionHolder holder, final GroupItem group) {
        this.holder = holder;
        this.group = group;
    }

    @Override
    public void onClick(final View view) {
        ConversionAdapter.ConversionSelectListener listener = holder.adapter.listener;
        String groupId = group.getGroupId();
        String title = group.getTitle();
        // the adapter's listener is the dialog that shows it
        ConversionDialogFragment fragment = (ConversionDialogFragment) listener;
        Intent intent = new Intent(fragment.getContext(), Book2_Activity.class);
        // These key strings, "group" and "ttile", are what the started screen has to look up to
        // get the values.
        intent.putExtra("group", groupId);
        intent.putExtra("ttile", title);
        fragment.startActivity(intent);
    }
}
