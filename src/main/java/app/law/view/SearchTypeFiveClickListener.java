/*
 * On a tap of the fifth row, opens the content search result for type "5", the terminology count,
 * with the keyword now in the box.
 */
package app.law.view;

import android.view.View;

public class SearchTypeFiveClickListener implements View.OnClickListener {
    public final ContentSearchFragment fragment;

    public SearchTypeFiveClickListener(ContentSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ContentSearchFragment.launchSearchResult(fragment, "5");
    }
}
