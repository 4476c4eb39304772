/*
 * Starts a file download through the system DownloadManager when a download row is clicked. The
 * item's link is the source and its title names the file.
 */
package app.ui.download;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

public class DownloadClickListener implements View.OnClickListener
{

    public final DownloadAdapter.DownloadHolder holder;
    public final DownloadItem item;

    public DownloadClickListener(DownloadAdapter.DownloadHolder holder, DownloadItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {

        // A title of Guide gives Guide.pdf, which the request below saves under the public
        // Downloads directory.
        String fileName = item.getTitle() + ".pdf";
        DownloadManager downloadManager = (DownloadManager) holder.getAdapter().context.getSystemService(Context.DOWNLOAD_SERVICE);
        Uri Download_Uri = Uri.parse(item.getLink());
        DownloadManager.Request request = new DownloadManager.Request(Download_Uri);

        // Either Wi-Fi or mobile data may be used. The notification stays visible while the
        // download runs and after it completes.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        downloadManager.enqueue(request);

    }

}
