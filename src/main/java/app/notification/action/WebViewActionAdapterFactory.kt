/*
 * Function object that builds a WebViewActionJsonAdapter from a given Moshi, returned as Any.
 */
package app.notification.action

import co.brimevio.plus.notification.actions.WebViewActionJsonAdapter
import com.squareup.moshi.Moshi

object WebViewActionAdapterFactory : (Moshi) -> Any
{
	override fun invoke(moshi : Moshi) : Any =
		WebViewActionJsonAdapter(moshi)
}
