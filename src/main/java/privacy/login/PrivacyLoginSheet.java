/*
 * Bottom sheet that shows the privacy login layout with one button, which closes it. onCreate sets
 * the custom sheet theme before the dialog exists, and onCreateView inflates the layout and wires
 * the button.
 */
package privacy.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miterel.myapplication.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

public class PrivacyLoginSheet extends BottomSheetDialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, so it cannot move into onCreateView.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_privacy_login, container, false);
        MaterialButton btn = root.findViewById(R.id.btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismiss() removes the sheet. Nothing is passed back to whoever showed it.
                dismiss();
            }
        });
        return root;
    }
}
