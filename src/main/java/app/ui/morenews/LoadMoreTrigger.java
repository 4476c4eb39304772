/*
 * Responds to NewsAdapter's near-end scroll signal by paging the activity's news. It raises the
 * page counter, appends a null loading row, and after a short delay asks the activity to load
 * news.
 */
package app.ui.morenews;

import android.os.Handler;
import android.os.Looper;

import com.miterel.myapplication.morenews.MoreNews_Activity;

public class LoadMoreTrigger implements OnLoadMoreListener
{

    public final MoreNews_Activity activity;

    public LoadMoreTrigger(MoreNews_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadMore() {

        // only request the next page once the current one is full
        if(activity.items.size() / 10 == activity.page) {

            activity.page++;

            // NewsAdapter renders a null entry as its loading row, and loadingIndex records where
            // that row sits.
            activity.items.add(null);
            activity.loadingIndex = activity.items.size() - 1;
            activity.newsAdapter.notifyDataSetChanged();

            // loadNews runs 500 ms later on the looper of the calling thread.
            new Handler(Looper.myLooper()).postDelayed(new Runnable() {

                public void run() {
                    activity.loadNews();

                }
            }, 500);

        }

    }

}
