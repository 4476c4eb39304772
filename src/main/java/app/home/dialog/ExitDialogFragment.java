/*
 * Shows a bottom-sheet confirmation with ok and cancel texts and reports the ok choice to its
 * host. The host is found in onAttach: only a context that implements ExitDialogListener becomes
 * the listener. The ok click later calls that listener with "ok" and then closes the sheet, while
 * cancel closes it without any call.
 */
package app.home.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import com.miterel.myapplication.R;

public class ExitDialogFragment extends BottomSheetDialogFragment {

    /**
     * Single callback to the host; the only value this sheet ever sends is "ok".
     */
    public interface ExitDialogListener {
        void onOptionSelected(String option);
    }

    /**
     * Stays null unless the attaching context implements ExitDialogListener; the ok handler relies
     * on it having been set.
     */
    public ExitDialogListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof ExitDialogListener) {
            listener = (ExitDialogListener) context;
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NORMAL with a custom theme gives the bottom sheet its look.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_exite, container, false);
        TextView txt_ok=view.findViewById(R.id.txt_ok);
        TextView txt_cancel=view.findViewById(R.id.txt_cancel);
        txt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        txt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOptionSelected("ok");
                dismiss();
            }
        });
        return view;
    }

}
