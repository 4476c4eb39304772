package app.notification

import co.brimevio.plus.utils.FileDownloader

/**
 * The presenter paired with a file downloader of its own.
 */
class DownloadManager2(val presenter: NotificationPresenter, val fileDownloader: FileDownloader)
