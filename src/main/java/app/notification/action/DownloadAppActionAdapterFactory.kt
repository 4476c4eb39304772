/*
 * Function object that builds a DownloadAppActionJsonAdapter from a given Moshi, returned as Any.
 */
package app.notification.action

import co.brimevio.plus.notification.actions.DownloadAppActionJsonAdapter
import com.squareup.moshi.Moshi

object DownloadAppActionAdapterFactory : (Moshi) -> Any
{
	override fun invoke(moshi : Moshi) : Any =
		DownloadAppActionJsonAdapter(moshi)
}
