/*
 * Applies a downstream topic change list through the shared topic manager, subscribing and
 * unsubscribing each listed topic with the flag set to false.
 */
package app.messaging.handlers

import app.log.Logger
import co.brimevio.plus.messages.downstream.UpdateTopicSubscriptionMessage
import common.utils.subscribe
import io.reactivex.Completable

internal class TopicSubscriptionHandler(
    private val dependencies: HandlerDependencies
) : (UpdateTopicSubscriptionMessage) -> Unit {
    override fun invoke(message: UpdateTopicSubscriptionMessage) {
        val topicManager = dependencies.topicController.topicManager

        Logger.main.debug("Topic", "Handling topic subscription message. " +
                "Will subscribe to ${message.toSubscribe.size} and " +
                "unsubscribe from ${message.toUnsubscribe.size} topics")

        // All the Completables are merged, so they run at once and the result completes only when
        // every one has; empty lists complete at once, and the first error ends it.
        Completable.merge(listOf(
                Completable.merge(message.toSubscribe.map { topicManager.subscribe(it, false) }),
                Completable.merge(message.toUnsubscribe.map { topicManager.unsubscribe(it, false) })
        )).subscribe(arrayOf("Topic"), null)
    }
}
