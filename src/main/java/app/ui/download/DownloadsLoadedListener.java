/*
 * Volley success callback for the download list. It wraps the received items in a new
 * DownloadAdapter, with the activity as context, and installs it on the activity's list. It then
 * hides the loading layout and stops the animation.
 */
package app.ui.download;

import android.view.View;

import com.android.volley.Response;
import com.miterel.myapplication.niyazhayehoghoghi.Niyazhaye_Hoghoghi;

import java.util.List;

public class DownloadsLoadedListener implements Response.Listener<List<DownloadItem>> {

    public final Niyazhaye_Hoghoghi activity;

    public DownloadsLoadedListener(Niyazhaye_Hoghoghi activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(List<DownloadItem> tempList) {

        activity.adapter = new DownloadAdapter(tempList, activity);
        activity.list.setAdapter(activity.adapter);

        activity.loadLayout.setVisibility(View.GONE);
        activity.loadingAnimation.cancelAnimation();

    }
}
