/*
 * Click handler for a category row. It takes the category's groups, packs them into a Bundle under
 * the key group, and shows a GroupDialogFragment with those arguments on the activity's support
 * fragment manager, with no tag. The activity is reached through the CategoryAdapter's listener
 * field.
 */
package app.bravolio.list;

import android.os.Bundle;
import android.view.View;

import com.miterel.myapplication.bravolio.Bravolio_Activity;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public class GroupDialogClickListener implements View.OnClickListener {

    public final CategoryAdapter.CategoryViewHolder holder;
    public final Category item;

    public GroupDialogClickListener(CategoryAdapter.CategoryViewHolder holder, Category item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        CategoryAdapter.Listener listener = holder.adapter.listener;
        List<GroupItem> groups = item.getGroups();
        // Assumes the adapter's listener is the bravolio activity; any other listener fails this
        // cast.
        FragmentActivity activity = (Bravolio_Activity) listener;
        int index = GroupDialogFragment.DEFAULT_INDEX;
        Bundle bundle = new Bundle();
        // putParcelableArrayList takes an ArrayList, hence the cast. GroupDialogFragment.onCreate
        // reads the list back under the same key.
        bundle.putParcelableArrayList("group", (ArrayList) groups);
        GroupDialogFragment dialog = new GroupDialogFragment();
        dialog.setArguments(bundle);
        dialog.show(activity.getSupportFragmentManager(), null);
    }
}
