/*
 * A tap on the second card makes the convention list visible. Nothing here hides it again, so
 * later taps leave it shown.
 */
package app.law.view;

import android.view.View;

public class ShowTitleTwoClickListener implements View.OnClickListener {
    public final TitleSearchFragment fragment;

    public ShowTitleTwoClickListener(TitleSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.conventionRecycler.setVisibility(View.VISIBLE);
    }
}
