/*
 * Function object that builds an IntentActionJsonAdapter from a given Moshi, returned as Any.
 */
package app.notification.action

import co.brimevio.plus.notification.actions.IntentActionJsonAdapter
import com.squareup.moshi.Moshi

object IntentActionAdapterFactory : (Moshi) -> Any
{
	override fun invoke(moshi : Moshi) : Any =
		IntentActionJsonAdapter(moshi)
}
