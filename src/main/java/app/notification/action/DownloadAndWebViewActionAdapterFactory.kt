package app.notification.action

import co.brimevio.plus.notification.actions.DownloadAndWebViewActionJsonAdapter
import g.i.a.e0

/**
 * Builds the JSON adapter for download and web view actions.
 */
object DownloadAndWebViewActionAdapterFactory : (e0) -> Any
{
	override fun invoke(moshi : e0) : Any =
		DownloadAndWebViewActionJsonAdapter(moshi)
}
