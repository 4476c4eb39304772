/*
 * Function object that builds a DismissActionJsonAdapter from a given Moshi, returned as Any.
 */
package app.notification.action

import co.brimevio.plus.notification.actions.DismissActionJsonAdapter
import com.squareup.moshi.Moshi

object DismissActionAdapterFactory : (Moshi) -> Any
{
	override fun invoke(moshi : Moshi) : Any =
		DismissActionJsonAdapter(moshi)
}
