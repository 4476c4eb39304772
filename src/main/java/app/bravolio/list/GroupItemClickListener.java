/*
 * Casts the adapter's listener to GroupDialogFragment, and that fragment's host activity both
 * builds and starts the Intent. The group id and title travel as the extras id and title. The
 * dialog is dismissed only after the activity has been started.
 */
package app.bravolio.list;

import android.content.Intent;
import android.view.View;

import com.miterel.myapplication.bravolio.Convonsion2_Activity;

/**
 * Opens the second bravolio screen for the tapped group, then dismisses the dialog.
 */
public class GroupItemClickListener implements View.OnClickListener {

    public final GroupAdapter.GroupViewHolder holder;
    public final GroupItem item;

    public GroupItemClickListener(GroupAdapter.GroupViewHolder holder, GroupItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {

        GroupAdapter.Listener listener = holder.adapter.listener;
        String groupId = item.getGroupId();
        String groupTitle = item.getGroupTitle();
        GroupDialogFragment dialog = (GroupDialogFragment) listener;
        Intent intent = new Intent(dialog.getActivity(), Convonsion2_Activity.class);
        intent.putExtra("id", groupId);
        intent.putExtra("title", groupTitle);
        dialog.getActivity().startActivity(intent);
        dialog.dismiss();

    }
}
