package app.notification.action

import co.brimevio.plus.notification.actions.WebViewActionJsonAdapter
import g.i.a.e0

/**
 * Builds the JSON adapter for web view actions from Moshi.
 */
object WebViewActionAdapterFactory : (e0) -> Any
{
	override fun invoke(moshi : e0) : Any =
		WebViewActionJsonAdapter(moshi)
}
