package app.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miterel.myapplication.R;

import java.util.ArrayList;

/**
 * Bottom sheet dialog that only shows the static about layout.
 */
public class AboutDialogFragment extends g.g.a.c.i.e_2 {

    public AboutDialogFragment() {
        // The list is built and dropped at once, so no state is kept.
        new ArrayList<>();
    }

    @Override
    public void P(Bundle savedInstanceState) {
        super.P(savedInstanceState);
        // Style 0 keeps the default dialog style, and the custom theme supplies the bottom-sheet
        // look.
        F0(0, R.style.CustomBottomSheetDialogTheme);
    }


    @Override
    public View S(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        LayoutInflater localInflater = LayoutInflater.from(m());
        View localView = localInflater.inflate(R.layout.layout_about, container, false);

        return localView;
    }


}
