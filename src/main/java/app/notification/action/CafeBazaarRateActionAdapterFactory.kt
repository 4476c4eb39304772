package app.notification.action

import co.brimevio.plus.notification.actions.CafeBazaarRateActionJsonAdapter
import g.i.a.e0

/**
 * Builds the JSON adapter for Cafe Bazaar rate actions from Moshi.
 */
object CafeBazaarRateActionAdapterFactory : (e0) -> Any
{
	override fun invoke(moshi : e0) : Any =
		CafeBazaarRateActionJsonAdapter(moshi)
}
