/*
 * Shows the about screen as a bottom sheet. onCreate applies the bottom-sheet theme before any
 * view exists, and onCreateView then inflates the about layout.
 */
package app.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.miterel.myapplication.R;

public class AboutDialogFragment extends BottomSheetDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NORMAL keeps the default dialog style, and the custom theme supplies the bottom-sheet
        // look.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the dialog adds the returned view itself.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_about, container, false);
    }


}
