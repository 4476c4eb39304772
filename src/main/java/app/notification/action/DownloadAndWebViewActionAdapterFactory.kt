/*
 * Function object that builds a DownloadAndWebViewActionJsonAdapter from a given Moshi, returned
 * as Any.
 */
package app.notification.action

import co.brimevio.plus.notification.actions.DownloadAndWebViewActionJsonAdapter
import com.squareup.moshi.Moshi

object DownloadAndWebViewActionAdapterFactory : (Moshi) -> Any
{
	override fun invoke(moshi : Moshi) : Any =
		DownloadAndWebViewActionJsonAdapter(moshi)
}
