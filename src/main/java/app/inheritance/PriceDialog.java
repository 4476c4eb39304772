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

import g.g.a.c.i.e_2;

/**
 * Bottom sheet that displays a single preformatted price string.
 */
public class PriceDialog extends e_2 {


    public ImageView closeButton;
    public TextView priceText;
    public String price;

    /**
     * Build instances through this factory so the price survives re-creation via the argument
     * bundle.
     */
    public static PriceDialog newInstance(String price) {

        Bundle args = new Bundle();

        args.putString("price", price);

        PriceDialog fragment = new PriceDialog();
        fragment.u0(args);
        return fragment;
    }

    @Override
    public void P(@Nullable Bundle savedInstanceState) {
        super.P(savedInstanceState);
        // The theme must be set here, in creation, before the view is inflated.
        F0(0, R.style.CustomBottomSheetDialogTheme);

        // Reads the argument set by newInstance; null if the fragment was created without it.
        price = k.getString("price");

    }

    @Nullable
    @Override
    public View S(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_calculate_inheritance, container, false);
        priceText = v.findViewById(R.id.txt_calculate);
        closeButton = v.findViewById(R.id.img_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                B0();
            }
        });
        priceText.setText(price);
        return v;
    }
}
