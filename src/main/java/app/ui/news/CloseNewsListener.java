/*
 * Click handler that closes the News_Activity it was given by calling finish on it.
 */
package app.ui.news;

import android.view.View;

import com.miterel.myapplication.news.News_Activity;

public class CloseNewsListener implements View.OnClickListener
{

    public final News_Activity activity;

    public CloseNewsListener(News_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        activity.finish();

    }

}
