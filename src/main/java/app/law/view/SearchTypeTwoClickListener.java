/*
 * On a tap of the second row, opens the content search result for type "2", the convention count,
 * with the keyword now in the box.
 */
package app.law.view;

import android.view.View;

public class SearchTypeTwoClickListener implements View.OnClickListener {
    public final ContentSearchFragment fragment;

    public SearchTypeTwoClickListener(ContentSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ContentSearchFragment.launchSearchResult(fragment, "2");
    }
}
