/*
 * Click handler that closes the Niyazhaye_Hoghoghi activity it was given by calling finish on it.
 */
package app.ui.download;

import android.view.View;

import com.miterel.myapplication.niyazhayehoghoghi.Niyazhaye_Hoghoghi;

public class CloseDownloadListener implements View.OnClickListener
{

    public final Niyazhaye_Hoghoghi activity;

    public CloseDownloadListener(Niyazhaye_Hoghoghi activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }

}
