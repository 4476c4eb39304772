/*
 * On a tap of the fourth row, opens the content search result for type "4", the opinion count,
 * with the keyword now in the box.
 */
package app.law.view;

import android.view.View;

public class SearchTypeFourClickListener implements View.OnClickListener {
    public final ContentSearchFragment fragment;

    public SearchTypeFourClickListener(ContentSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ContentSearchFragment.launchSearchResult(fragment, "4");
    }
}
