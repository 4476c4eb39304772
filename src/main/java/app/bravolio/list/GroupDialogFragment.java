/*
 * Dialog listing one category's groups. onCreate takes the group list from the arguments set by
 * GroupDialogClickListener. onCreateDialog then inflates layout_convonsion, gives its recycler a
 * vertical linear layout and a GroupAdapter over those groups, and wraps the view in an
 * AlertDialog. The fragment passes itself as the adapter's listener, so a row click can cast back
 * to it to start the next screen and dismiss the dialog.
 */
package app.bravolio.list;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miterel.myapplication.R;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

public class GroupDialogFragment extends DialogFragment implements GroupAdapter.Listener {

    public RecyclerView recyclerView;
    public List<GroupItem> groups = new ArrayList<>();
    public GroupAdapter adapter;
    public static final int DEFAULT_INDEX = 0;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {


        Context c = getContext();
        AlertDialog.Builder builder = new AlertDialog.Builder(c);

        // Inflated with a null root because the AlertDialog builder hosts the view.
        View viewAlertDialog = LayoutInflater.from(getContext()).inflate(R.layout.layout_convonsion, null);
        recyclerView = viewAlertDialog.findViewById(R.id.rc_conconsion);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Uses the groups set in onCreate; this relies on onCreate running before the dialog is built.
        adapter = new GroupAdapter(groups, this);
        recyclerView.setAdapter(adapter);

        builder.setView(viewAlertDialog);


        return builder.create();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the key group written by GroupDialogClickListener, so arguments must be set before
        // the fragment is created.
        groups = getArguments().getParcelableArrayList("group");
    }
}
