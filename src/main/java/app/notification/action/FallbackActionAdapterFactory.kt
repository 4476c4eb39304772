/*
 * Function object that builds a FallbackActionJsonAdapter from a given Moshi, returned as Any.
 */
package app.notification.action

import co.brimevio.plus.notification.actions.FallbackActionJsonAdapter
import com.squareup.moshi.Moshi

object FallbackActionAdapterFactory : (Moshi) -> Any
{
	override fun invoke(moshi : Moshi) : Any =
		FallbackActionJsonAdapter(moshi)
}
