/*
 * Downloads the given URL through the presenter's file downloader when called and returns nothing.
 */
package app.notification

import java.util.concurrent.Callable

class DownloadFileCallable(val owner: NotificationPresenter.DownloadCallbacks,
                           val url: String) : Callable<Any> {

    override fun call() {
        owner.presenter.fileDownloader.download(url)
    }
}
