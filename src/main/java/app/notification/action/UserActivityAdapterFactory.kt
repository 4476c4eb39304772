/*
 * Function object that builds a UserActivityActionJsonAdapter from a given Moshi, returned as Any.
 */
package app.notification.action

import co.brimevio.plus.notification.actions.UserActivityActionJsonAdapter
import com.squareup.moshi.Moshi

object UserActivityAdapterFactory : (Moshi) -> Any
{
	override fun invoke(moshi : Moshi) : Any =
		UserActivityActionJsonAdapter(moshi)
}
