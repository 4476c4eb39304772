/*
 * Bottom sheet that displays a single price string. newInstance packs the string into the
 * arguments, and onCreate reads it back. onCreateView puts it in a text view beside a close image
 * that dismisses the sheet.
 */
package app.inheritance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.miterel.myapplication.R;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class PriceDialog extends BottomSheetDialogFragment {


    public ImageView closeButton;
    public TextView priceText;
    public String price;

    /**
     * The value travels in the arguments Bundle rather than a field, so it is restored when the
     * system recreates the fragment.
     */
    public static PriceDialog newInstance(String price) {

        Bundle args = new Bundle();

        args.putString("price", price);

        PriceDialog fragment = new PriceDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        // getArguments is null if the dialog was built with the plain constructor, so instances
        // need to come from newInstance.
        price = getArguments().getString("price");

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_calculate_inheritance, container, false);
        priceText = v.findViewById(R.id.txt_calculate);
        closeButton = v.findViewById(R.id.img_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        priceText.setText(price);
        return v;
    }
}
