/*
 * On a tap of the third row, opens the content search result for type "3", the votes count, with
 * the keyword now in the box.
 */
package app.law.view;

import android.view.View;

public class SearchTypeThreeClickListener implements View.OnClickListener {
    public final ContentSearchFragment fragment;

    public SearchTypeThreeClickListener(ContentSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ContentSearchFragment.launchSearchResult(fragment, "3");
    }
}
