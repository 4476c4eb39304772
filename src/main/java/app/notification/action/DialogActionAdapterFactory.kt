package app.notification.action

import co.brimevio.plus.notification.actions.DialogActionJsonAdapter
import g.i.a.e0

/**
 * Builds the JSON adapter for dialog actions from a Moshi instance.
 */
object DialogActionAdapterFactory : (e0) -> Any
{
	override fun invoke(moshi : e0) : Any =
		DialogActionJsonAdapter(moshi)
}
