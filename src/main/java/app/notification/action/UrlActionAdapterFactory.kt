/*
 * Function object that builds a UrlActionJsonAdapter from a given Moshi, returned as Any.
 */
package app.notification.action

import co.brimevio.plus.notification.actions.UrlActionJsonAdapter
import com.squareup.moshi.Moshi

object UrlActionAdapterFactory : (Moshi) -> Any
{
	override fun invoke(moshi : Moshi) : Any =
		UrlActionJsonAdapter(moshi)
}
