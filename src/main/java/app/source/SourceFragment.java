/*
 * Bottom sheet showing the layout_source view, whose link text opens a fixed web address through
 * an ACTION_VIEW intent.
 */
package app.source;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.miterel.myapplication.R;

public class SourceFragment extends BottomSheetDialogFragment {
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Applies the custom bottom-sheet theme with STYLE_NORMAL, before the view is created.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Inflated from the fragment's context without attaching, so the dialog places the root
        // view itself.
        View root = LayoutInflater.from(getContext()).inflate(R.layout.layout_source, viewGroup, false);
        root.findViewById(R.id.txt_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_VIEW with an https URI goes to whichever installed app handles web links;
                // startActivity throws ActivityNotFoundException if no app can take it.
                SourceFragment.this.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/")));
            }
        });
        return root;
    }
}
