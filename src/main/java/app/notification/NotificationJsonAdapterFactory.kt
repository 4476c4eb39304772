/*
 * Gives Moshi the generated adapters for NotificationButton and NotificationMessage when this
 * factory is registered with it.
 */
package app.notification

import co.brimevio.plus.notification.messages.downstream.NotificationButton
import co.brimevio.plus.notification.messages.downstream.NotificationButtonJsonAdapter
import co.brimevio.plus.notification.messages.downstream.NotificationMessage
import co.brimevio.plus.notification.messages.downstream.NotificationMessageJsonAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

object NotificationJsonAdapterFactory: JsonAdapter.Factory {
    /**
     * Matching is by exact class, so annotations play no part and any other type, generic types
     * included, gets null, which tells Moshi to try its next factory.
     */
    override fun create(type: Type, annotations: MutableSet<out Annotation>, moshi: Moshi): JsonAdapter<*>? = when (type) {
        NotificationButton::class.java -> NotificationButtonJsonAdapter(moshi)
        NotificationMessage::class.java -> NotificationMessageJsonAdapter(moshi)
        else -> null
    }
}
