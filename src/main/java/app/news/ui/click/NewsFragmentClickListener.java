package app.news.ui.click;

import android.view.View;

import com.miterel.myapplication.fragment.newsFragment.Fragment_News;

/**
 * Click handler that calls two methods on the news fragment in a fixed order.
 */
public class NewsFragmentClickListener implements View.OnClickListener {
    public final Fragment_News fragment;

    public NewsFragmentClickListener(Fragment_News fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // C0 runs before B0; keep this order when changing either call.
        fragment.C0();
        fragment.B0();
    }
}
