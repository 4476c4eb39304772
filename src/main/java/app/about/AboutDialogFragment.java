package app.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.miterel.myapplication.R;

import java.util.ArrayList;

/**
 * Bottom sheet dialog that only shows the static about layout.
 */
public class AboutDialogFragment extends BottomSheetDialogFragment {

    public AboutDialogFragment() {
        // The list is built and dropped at once, so no state is kept.
        new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 keeps the default dialog style, and the custom theme supplies the bottom-sheet
        // look.
        setStyle(0, R.style.CustomBottomSheetDialogTheme);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LayoutInflater localInflater = LayoutInflater.from(getContext());
        View localView = localInflater.inflate(R.layout.layout_about, container, false);

        return localView;
    }


}
