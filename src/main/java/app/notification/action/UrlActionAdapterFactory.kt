package app.notification.action

import co.brimevio.plus.notification.actions.UrlActionJsonAdapter
import g.i.a.e0

/**
 * Builds the JSON adapter for url actions from a Moshi instance.
 */
object UrlActionAdapterFactory : (e0) -> Any
{
	override fun invoke(moshi : e0) : Any =
		UrlActionJsonAdapter(moshi)
}
