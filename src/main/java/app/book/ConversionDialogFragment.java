/*
 * Dialog fragment that lists the groups passed in its arguments under "group" so the user can pick
 * one. onCreate reads that list before onCreateDialog builds the recycler and its adapter, so the
 * adapter receives the list from the arguments. The dialog returned is an AlertDialog built around
 * the inflated layout. The fragment passes itself as the adapter's listener, and
 * BookGroupClickListener casts it back to start the next screen.
 */
package app.book;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miterel.myapplication.R;

import java.util.ArrayList;
import java.util.List;

public class ConversionDialogFragment extends DialogFragment implements ConversionAdapter.ConversionSelectListener {
    public static final int INITIAL_INDEX;
    public RecyclerView recyclerView;

    public List<GroupItem> groups = new ArrayList<>();
    public ConversionAdapter adapter;

    static {
        INITIAL_INDEX = 0;
    }

    public ConversionDialogFragment() {
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Context context = getContext();
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_convonsion, null);
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.recyclerView = view.findViewById(R.id.rc_conconsion);
        this.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        this.adapter = new ConversionAdapter(this.groups, this);
        this.recyclerView.setAdapter(this.adapter);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        return builder.create();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be set with a parcelable list of GroupItem before the fragment is
        // shown. If no arguments are set, getArguments returns null and this line throws.
        this.groups = getArguments().getParcelableArrayList("group");
    }
}
