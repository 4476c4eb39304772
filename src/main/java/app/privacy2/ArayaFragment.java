/*
 * Bottom sheet holding a collapsible section: tapping its header text makes ToggleClickListener
 * show or hide the details panel and swap the arrow icon. Two entries in that panel start
 * ArayaVahdat_Activity through startArayaVahdat with fixed years and type extras. The views are
 * kept in public fields because those listeners read them from the fragment.
 */
package app.privacy2;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.miterel.myapplication.R;
import com.miterel.myapplication.arayevahdat.ArayaVahdat_Activity;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class ArayaFragment extends BottomSheetDialogFragment {
    public LinearLayout detailsPanel;
    public ImageView arrowIcon;
    public TextView hoghighiText;
    public TextView item65Text;
    public TextView item66Text;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setStyle must run before the dialog is created, which happens after onCreate, so the
        // custom theme takes effect.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_arayehvahdat, container, false);

        hoghighiText = view.findViewById(R.id.txt_arayeh_hoghighi);
        arrowIcon = view.findViewById(R.id.img_open_1);
        CoordinatorLayout layout = view.findViewById(R.id.coordinator);
        detailsPanel = view.findViewById(R.id.lnr_hoghghi);
        item65Text = view.findViewById(R.id.txt_arayeh_hoghighi_65);
        item66Text = view.findViewById(R.id.txt_arayeh_hoghighi_66);

        hoghighiText.setOnClickListener(new ToggleClickListener(this));
        item65Text.setOnClickListener(new Item65ClickListener(this));
        item66Text.setOnClickListener(new Item66ClickListener(this));

        return view;
    }

    /**
     * Puts years and type as int extras; for example, Item65ClickListener passes 1 and 2. The
     * fragment must be attached, because its context builds the intent.
     */
    public static void startArayaVahdat(ArayaFragment fragment, int years, int type) {
        Intent arayaIntent = new Intent(fragment.getContext(), ArayaVahdat_Activity.class);
        arayaIntent.putExtra("years", years);
        arayaIntent.putExtra("type", type);
        fragment.startActivity(arayaIntent);
    }
}
