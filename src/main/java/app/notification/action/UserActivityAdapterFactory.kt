package app.notification.action

import co.brimevio.plus.notification.actions.UserActivityActionJsonAdapter
import g.i.a.e0

/**
 * Builds the JSON adapter for user activity actions from a Moshi instance.
 */
object UserActivityAdapterFactory : (e0) -> Any
{
	override fun invoke(moshi : e0) : Any =
		UserActivityActionJsonAdapter(moshi)
}
