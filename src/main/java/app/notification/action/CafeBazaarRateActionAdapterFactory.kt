/*
 * Function object that builds a CafeBazaarRateActionJsonAdapter from a given Moshi, returned as
 * Any.
 */
package app.notification.action

import co.brimevio.plus.notification.actions.CafeBazaarRateActionJsonAdapter
import com.squareup.moshi.Moshi

object CafeBazaarRateActionAdapterFactory : (Moshi) -> Any
{
	override fun invoke(moshi : Moshi) : Any =
		CafeBazaarRateActionJsonAdapter(moshi)
}
