package app.notification.action

import co.brimevio.plus.notification.actions.DismissActionJsonAdapter
import g.i.a.e0

/**
 * Builds the JSON adapter for dismiss actions from a Moshi instance.
 */
object DismissActionAdapterFactory : (e0) -> Any
{
	override fun invoke(moshi : e0) : Any =
		DismissActionJsonAdapter(moshi)
}
