package app.notification.action

import co.brimevio.plus.notification.actions.DownloadAppActionJsonAdapter
import g.i.a.e0

/**
 * Builds the JSON adapter for download app actions from Moshi.
 */
object DownloadAppActionAdapterFactory : (e0) -> Any
{
	override fun invoke(moshi : e0) : Any =
		DownloadAppActionJsonAdapter(moshi)
}
