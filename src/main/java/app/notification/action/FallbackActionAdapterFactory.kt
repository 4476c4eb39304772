package app.notification.action

import co.brimevio.plus.notification.actions.FallbackActionJsonAdapter
import g.i.a.e0

/**
 * Builds the JSON adapter for fallback actions from a Moshi instance.
 */
object FallbackActionAdapterFactory : (e0) -> Any
{
	override fun invoke(moshi : e0) : Any =
		FallbackActionJsonAdapter(moshi)
}
