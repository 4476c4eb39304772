/*
 * On a tap of the first row, opens the content search result for type "1", the law count, with the
 * keyword now in the box.
 */
package app.law.view;

import android.view.View;

public class SearchTypeOneClickListener implements View.OnClickListener {
    public final ContentSearchFragment fragment;

    public SearchTypeOneClickListener(ContentSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        ContentSearchFragment.launchSearchResult(fragment, "1");
    }
}
