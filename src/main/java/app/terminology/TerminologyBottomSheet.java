/*
 * Bottom sheet that shows a four-column grid of fixed entries and opens Terminology_Activity for
 * the one tapped. onCreate applies the custom theme. onCreateView inflates the layout, adds the
 * entries to terms and wires up an adapter with this sheet as its click listener. onTermSelected
 * then builds the Intent from the tapped entry's text, which is the only data carried to the next
 * screen.
 */
package app.terminology;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miterel.myapplication.R;
import com.miterel.myapplication.terminology.Terminology_Activity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class TerminologyBottomSheet extends BottomSheetDialogFragment implements TerminologyAdapter.OnTermClickListener {

    public List<TermItem> terms = new ArrayList<>();
    public RecyclerView recyclerView;
    public TerminologyAdapter adapter;

    public TerminologyBottomSheet() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With the normal style, only the custom theme changes the look.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated against the container but not attached to it, because the fragment
        // framework attaches the returned view itself.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_termonolgy, container, false);

        recyclerView = view.findViewById(R.id.rc_terminology);

        // The entries are appended to the terms field in the order shown, with ids 1 to 32; this
        // order is the order of the grid cells.
        terms.add(new TermItem(1, "آ"));
        terms.add(new TermItem(2, "ب"));
        terms.add(new TermItem(3, "پ"));
        terms.add(new TermItem(4, "ت"));
        terms.add(new TermItem(5, "ث"));
        terms.add(new TermItem(6, "ج"));
        terms.add(new TermItem(7, "چ"));
        terms.add(new TermItem(8, "ح"));
        terms.add(new TermItem(9, "خ"));
        terms.add(new TermItem(10, "د"));
        terms.add(new TermItem(11, "ذ"));
        terms.add(new TermItem(12, "ر"));
        terms.add(new TermItem(13, "ز"));
        terms.add(new TermItem(14, "ژ"));
        terms.add(new TermItem(15, "س"));
        terms.add(new TermItem(16, "ش"));
        terms.add(new TermItem(17, "ص"));
        terms.add(new TermItem(18, "ض"));
        terms.add(new TermItem(19, "ط"));
        terms.add(new TermItem(20, "ظ"));
        terms.add(new TermItem(21, "ع"));
        terms.add(new TermItem(22, "غ"));
        terms.add(new TermItem(23, "ف"));
        terms.add(new TermItem(24, "ق"));
        terms.add(new TermItem(25, "ک"));
        terms.add(new TermItem(26, "گ"));
        terms.add(new TermItem(27, "ل"));
        terms.add(new TermItem(28, "م"));
        terms.add(new TermItem(29, "ن"));
        terms.add(new TermItem(30, "و"));
        terms.add(new TermItem(31, "ه"));
        terms.add(new TermItem(32, "ی"));

        // The sheet passes itself as the listener, so a tap on a cell comes back to
        // onTermSelected.
        adapter = new TerminologyAdapter(terms, this);
        // Four columns: the 32 entries fill eight rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),4));
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onTermSelected(String title) {
        Intent intent = new Intent(getContext(), Terminology_Activity.class);
        // The same text also goes under "type", so the started screen receives it under two keys.
        intent.putExtra("type", title);
        // The screen's header reads the letter under "ttile".
        intent.putExtra("ttile", title);
        startActivity(intent);
    }
}
