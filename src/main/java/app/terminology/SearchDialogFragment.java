/*
 * Dialog that asks for a search text and hands it to the host through SearchListener. onAttach
 * runs before onCreateDialog and sets the listener only when the attaching context implements the
 * interface. Back presses and outside taps do not cancel the dialog, so it closes only through the
 * close icon or after a search with non-blank text.
 */
package app.terminology;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.miterel.myapplication.R;

public class SearchDialogFragment extends DialogFragment {
    public SearchListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setCancelable(false);

        View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_search, null);

        EditText searchInput = view.findViewById(R.id.edt_search_dialog);
        Button searchButton = view.findViewById(R.id.btn_search);
        ImageView closeButton = view.findViewById(R.id.img_close);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The length check runs on trimmed text, so input made only of spaces is refused.
                if (searchInput.getText().toString().trim().length() > 0){
                    // The trimmed text is passed on, so "  word " arrives as "word".
                    listener.onSearch(searchInput.getText().toString().trim());
                    dismiss();
                }else {
                    // Blank input keeps the dialog open and shows an error on the field instead.
                    searchInput.setError("مقداری وارد کنید");
                }

            }
        });

        builder.setView(view);

        return builder.create();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof SearchListener) {
            listener = (SearchListener) context;
        }
    }

    /**
     * Implemented by the host activity to receive the trimmed query.
     */
    public interface SearchListener {
        void onSearch(String searchTitle);
    }
}
