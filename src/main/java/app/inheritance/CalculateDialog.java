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
 * Bottom sheet showing a computed amount alongside the two years it was computed from.
 */
public class CalculateDialog extends e_2 {

    public static final int DEFAULT_VALUE = 0;

    public ImageView closeButton;
    public TextView calculateText,
            aghdText,
            tadiyehText;
    public String price;
    public int tadiyeh, aghd;

    @Override
    public void P(@Nullable Bundle savedInstanceState) {
        super.P(savedInstanceState);
        // Style 0 with the bottom sheet theme; call before the view is created so the theme
        // applies.
        F0(0, R.style.CustomBottomSheetDialogTheme);

        // Reads the arguments set by CalculateClickListener: a preformatted price string and the
        // two year values.
        price = k.getString("price");
        tadiyeh = k.getInt("tadiyeh");
        aghd = k.getInt("aghd");

    }

    @Nullable
    @Override
    public View S(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_calculate, container, false);
        calculateText = v.findViewById(R.id.txt_calculate);
        aghdText = v.findViewById(R.id.txt_aghd);
        tadiyehText = v.findViewById(R.id.txt_tadiyeh);
        closeButton = v.findViewById(R.id.img_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                B0();
            }
        });

        calculateText.setText(price);
        // Years are inserted into format strings, so R.string.tadiyeh and R.string.aghd must each
        // take one integer argument.
        tadiyehText.setText(A().getString(R.string.tadiyeh, tadiyeh));
        aghdText.setText(A().getString(R.string.aghd, aghd));

        return v;
    }
}
