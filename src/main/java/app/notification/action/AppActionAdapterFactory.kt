package app.notification.action

import co.brimevio.plus.notification.actions.AppActionJsonAdapter
import g.i.a.e0

/**
 * Builds the JSON adapter for app actions from a Moshi instance.
 */
object AppActionAdapterFactory : (e0) -> Any
{
	override fun invoke(moshi : e0) : Any =
		AppActionJsonAdapter(moshi)
}
