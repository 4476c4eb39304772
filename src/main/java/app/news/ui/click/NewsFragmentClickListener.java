package app.news.ui.click;

import android.view.View;

import com.miterel.myapplication.fragment.newsFragment.Fragment_News;

/**
 * Retry button of the news tab: sets the list up again and reloads the first page.
 */
public class NewsFragmentClickListener implements View.OnClickListener {
    public final Fragment_News fragment;

    public NewsFragmentClickListener(Fragment_News fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // The list is set up again before page 1 is reloaded, since the load's handlers use its adapter.
        fragment.setupRecycler();
        fragment.loadArticles();
    }
}
