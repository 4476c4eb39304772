/*
 * Adds the message adapter factory and four more adapters to a Moshi builder. It must run before
 * build(), and because Moshi checks adapters in the order added, the factory is consulted first.
 */
package app.messaging

import co.brimevio.plus.BackoffPolicyAdapter
import co.brimevio.plus.messages.downstream.RegistrationResponseMessage
import co.brimevio.plus.messaging.UpstreamMessageState
import co.brimevio.plus.utils.NetworkType
import com.squareup.moshi.Moshi

object MoshiConfigurer : (Moshi.Builder) -> Unit {
    override fun invoke(builder: Moshi.Builder) {
        builder.add(MoshiAdapterFactory)
        builder.add(UpstreamMessageState.Adapter())
        builder.add(NetworkType.Adapter())
        builder.add(BackoffPolicyAdapter())
        builder.add(RegistrationResponseMessage.Status.Adapter())
    }
}
