package app.messaging

import app.messaging2.UpstreamMessenger
import io.reactivex.Completable

/**
 * The client's tags: subscribing sends them to the server and keeps them once sent.
 */
class TagManager(val context: UpstreamMessenger) {
    /**
     * Tags are added only after their subscribe completes.
     */
    val tags = mutableMapOf<String, String>()

    /**
     * Nothing runs until the Completable is subscribed. On error, TagPutAllAction is skipped and
     * the tags are not stored.
     */
    fun subscribe(tags: Map<String, String>): Completable =
            Completable.fromCallable(TagSubscribeTask(this, tags))
                    .doOnSubscribe(TagSubscribeStartLogger(tags))
                    .doOnComplete(TagPutAllAction(this, tags))
                    .doOnComplete(TagSubscribeSuccessLogger(tags))
                    .doOnError(TagSubscribeErrorHandler(tags))

    /**
     * The tag leaves the local map before the removal is logged.
     */
    fun remove(tag: String) {
        tags.remove(tag)
        TagRemoveLogger(tag)()
    }
}
