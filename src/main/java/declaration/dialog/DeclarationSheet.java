/*
 * Shows a bottom sheet of five text rows. onCreate applies the sheet theme. onCreateView inflates
 * the layout, stores the rows in the public fields and gives each row a listener that holds this
 * sheet. A tap goes through the static openLegalNeeds, which builds the intent and starts it from
 * the sheet.
 */
package declaration.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miterel.myapplication.R;
import com.miterel.myapplication.niyazhayehoghoghi.Niyazhaye_Hoghoghi;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Sheet with five declaration options; each row sends its own type number, 1 to 5, to the same
 * legal needs screen.
 */
public class DeclarationSheet extends BottomSheetDialogFragment {

    public TextView typeOneView;
    public TextView typeTwoView;
    public TextView typeThreeView;
    public TextView typeFourView;
    public TextView typeFiveView;

    /**
     * Static, so the five listener classes can share it. The int goes in under the key "type", so
     * the receiving activity has to read that key as an int.
     */
    public static void openLegalNeeds(DeclarationSheet declarationSheet, int type) {
        Intent intent = new Intent(declarationSheet.getContext(), Niyazhaye_Hoghoghi.class);
        intent.putExtra("type",type);
        declarationSheet.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is built, which is why it sits in onCreate and not
        // in onCreateView.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns this view and the dialog adds it
        // itself.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_declaration, container, false);
        typeOneView = root.findViewById(R.id.type_1);
        typeTwoView = root.findViewById(R.id.type_2);
        typeThreeView = root.findViewById(R.id.type_3);
        typeFourView = root.findViewById(R.id.type_4);
        typeFiveView = root.findViewById(R.id.type_5);

        // Each listener keeps this sheet and later uses it for both the context and startActivity.
        typeOneView.setOnClickListener(new DeclarationTypeOneListener(this));
        typeTwoView.setOnClickListener(new DeclarationTypeTwoListener(this));
        typeThreeView.setOnClickListener(new DeclarationTypeThreeListener(this));
        typeFourView.setOnClickListener(new DeclarationTypeFourListener(this));
        typeFiveView.setOnClickListener(new DeclarationTypeFiveListener(this));

        return root;
    }
}
