package app.bravolio.list;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miterel.myapplication.R;

import f.o.c.l_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog that lists the groups passed in its arguments under the key "group".
 */
public class GroupDialogFragment extends l_2 implements GroupAdapter.Listener {

    public RecyclerView recyclerView;
    public List<GroupItem> groups = new ArrayList<>();
    public GroupAdapter adapter;
    public static final int DEFAULT_INDEX = 0;

    @NonNull
    @Override
    public Dialog D0(@Nullable Bundle savedInstanceState) {


        Context c = m();
        f.b.c.g_2.a builder = new f.b.c.g_2.a(c);

        View viewAlertDialog = LayoutInflater.from(m()).inflate(R.layout.layout_convonsion, null);
        recyclerView = viewAlertDialog.findViewById(R.id.rc_conconsion);
        recyclerView.setLayoutManager(new LinearLayoutManager(m(), RecyclerView.VERTICAL, false));
        // Uses the groups set in P; this relies on P running before the dialog is built.
        adapter = new GroupAdapter(groups, this);
        recyclerView.setAdapter(adapter);

        // The inflated view becomes the dialog's custom content.
        builder.a_4.o = viewAlertDialog;


        return builder.a();
    }

    @Override
    public void P(@Nullable Bundle savedInstanceState) {
        super.P(savedInstanceState);
        // Replaces the default empty list with the argument list, so the arguments must carry
        // "group".
        groups = k.getParcelableArrayList("group");
    }
}
