package app.notification.action

import co.brimevio.plus.notification.actions.IntentActionJsonAdapter
import g.i.a.e0

/**
 * Builds the JSON adapter for intent actions from a Moshi instance.
 */
object IntentActionAdapterFactory : (e0) -> Any
{
	override fun invoke(moshi : e0) : Any =
		IntentActionJsonAdapter(moshi)
}
