package app.source;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miterel.myapplication.R;

/**
 * Bottom-sheet fragment that shows the source layout and opens its link in an external viewer when
 * tapped.
 */
public class SourceFragment extends g.g.a.c.i.e_2 {
    @Override
    public void P(Bundle bundle) {
        super.P(bundle);
        // Applies the custom bottom-sheet theme with style 0, before the view is created.
        F0(0, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View S(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = LayoutInflater.from(m()).inflate(R.layout.layout_source, viewGroup, false);
        ((TextView) inflate.findViewById(R.id.txt_link)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the link to any app that can handle a VIEW intent for it.
                SourceFragment.this.z0(new Intent("android.intent.action.VIEW", Uri.parse("https://app.example/")));
            }
        });
        return inflate;
    }
}
