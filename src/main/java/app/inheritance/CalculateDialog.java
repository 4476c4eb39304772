/*
 * Bottom sheet that shows the outcome of the dowry calculation. onCreate reads a formatted price
 * string and the tadiyeh and aghd values from its arguments. onCreateView then fills three text
 * views with them and wires the close image to dismiss the sheet. DowryCalculateListener builds
 * these arguments before showing it.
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

public class CalculateDialog extends BottomSheetDialogFragment {

    public static final int DEFAULT_VALUE = 0;

    public ImageView closeButton;
    public TextView calculateText,
            aghdText,
            tadiyehText;
    public String price;
    public int tadiyeh, aghd;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The normal style with the bottom sheet theme; call before the view is created so the
        // theme applies.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        // Reads the arguments set by DowryCalculateListener: a preformatted price string and the
        // two year values.
        price = getArguments().getString("price");
        // getArguments is used without a null check, so the dialog has to be given arguments
        // before it is created; getInt yields 0 for a missing key.
        tadiyeh = getArguments().getInt("tadiyeh");
        aghd = getArguments().getInt("aghd");

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.layout_calculate, container, false);
        calculateText = v.findViewById(R.id.txt_calculate);
        aghdText = v.findViewById(R.id.txt_aghd);
        tadiyehText = v.findViewById(R.id.txt_tadiyeh);
        closeButton = v.findViewById(R.id.img_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        calculateText.setText(price);
        // The string resources take the integer as a format argument; requireContext throws if the
        // fragment is detached, which it is not while its view is being built.
        tadiyehText.setText(requireContext().getString(R.string.tadiyeh, tadiyeh));
        aghdText.setText(requireContext().getString(R.string.aghd, aghd));

        return v;
    }
}
