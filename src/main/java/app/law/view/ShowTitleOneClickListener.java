/*
 * A tap on the first card makes the law list visible. Nothing here hides it again, so later taps
 * leave it shown.
 */
package app.law.view;

import android.view.View;

public class ShowTitleOneClickListener implements View.OnClickListener {
    public final TitleSearchFragment fragment;

    public ShowTitleOneClickListener(TitleSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.lawRecycler.setVisibility(View.VISIBLE);
    }
}
