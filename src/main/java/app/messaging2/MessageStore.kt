/*
 * Keeps upstream messages in memory and persists them to private shared preferences.
 * persistMessage pushes write actions onto a relay, and the init pipeline collects them on the CPU
 * scheduler. Once a second it writes each one as a JSON wrapper, or removes the message's key. The
 * in-memory view combines a stored list with pending additions and removed ids. These are folded
 * in only when allMessages is read, so observeMessages reflects changes made before it is called.
 */
package app.messaging2

import android.content.Context
import android.content.SharedPreferences
import app.debug.command.MoshiProvider
import app.debug.command.BrimevioConfig
import app.factory.AppSchedulers
import app.log.Logger
import app.messaging.upstream.PersistAction
import co.brimevio.plus.messaging.PersistedUpstreamMessageWrapper
import co.brimevio.plus.messaging.PersistedUpstreamMessageWrapperJsonAdapter
import co.brimevio.plus.messaging.UpstreamMessage
import com.jakewharton.rxrelay2.PublishRelay
import com.squareup.moshi.JsonAdapter
import common.utils.subscribeSafe
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class MessageStore(
    private val moshi: MoshiProvider,
    internal val brimevioConfig: BrimevioConfig,
    context: Context
) {
    /**
     * Each persisted message is a JSON string stored under its messageId key.
     */
    internal val prefs: SharedPreferences = context.getSharedPreferences("brimevio_message_store", Context.MODE_PRIVATE)

    /**
     * Created on first use, and it is only used inside the batch write loop.
     */
    internal val persistedMessageAdapter = lazy { PersistedUpstreamMessageWrapperJsonAdapter(moshi.moshi) }
    /**
     * From the current Moshi: a module that starts later may add the adapters its messages need.
     */
    internal val messageAdapter: JsonAdapter<UpstreamMessage> get() = moshi.adapterFor(UpstreamMessage::class.java)

    internal val persistRelay = PublishRelay.create<PersistAction>()
    internal val attemptCounts = mutableMapOf<Int, Int>()
    private var storedMessages = listOf<StoredMessage>()
    /**
     * Appended here, then merged into the stored list and cleared on the next allMessages read.
     */
    internal val pendingMessages = mutableListOf<StoredMessage>()
    /**
     * Ids filtered out on the next allMessages read, after which the set is replaced with an empty
     * one.
     */
    internal var removedIds = mutableSetOf<String>()
    /**
     * Messages with these ids are queued for writing even when persistMessage is called without
     * force.
     */
    internal val alwaysPersistIds = mutableSetOf<String>()

    init {
        // Persist actions are collected and written to the preferences in batches
        val list = mutableListOf<PersistAction>()
        val cpuThread = AppSchedulers.cpuThread
        // doOnNext fills the shared list, and each one-second buffer tick writes whatever that
        // list holds. For example, three actions arriving within one second produce a single batch
        // of three writes.
        persistRelay.observeOn(cpuThread)
            .doOnNext { list.add(it) }.buffer(1000L, TimeUnit.MILLISECONDS, cpuThread)
            .subscribeSafe {
                if (!list.isEmpty()) {
                    Logger.trace("Messaging", "Persisting ${list.size} changes in message store")
                    val edit = prefs.edit()
                    list.forEach {
                        if (it is PersistAction.StoredMessageResult) {
                            val message = it.storedMessage
                            // If the adapter returns null, an empty map is stored in its place.
                            val messageJson = messageAdapter.toJsonValue(message.message) ?: emptyMap<String, Any>()
                            val wrapper = PersistedUpstreamMessageWrapper(
                                message.message.type,
                                message.message.messageId,
                                message.sendPriority,
                                messageJson,
                                message.attempts,
                                message.tag,
                                message.threshold,
                                message.state,
                                message.counters,
                                message.message.time
                            )
                            val json = persistedMessageAdapter.value.toJson(wrapper)
                            edit.putString(message.messageId, json).apply()
                        } else if (it is PersistAction.MessageIdResult) {
                            edit.remove(it.messageId)
                        }
                    }
                    edit.apply()
                    list.clear()
                }
            }
    }

    fun incrementAttempts(id: Int) {
        attemptCounts[id] = (attemptCounts[id] ?: 0) + 1
    }

    fun persistMessage(storedMessage: StoredMessage, force: Boolean): Boolean {
        // Returns false and queues nothing when force is false and the id is not in
        // alwaysPersistIds.
        if (!force && !alwaysPersistIds.contains(storedMessage.messageId))
            return false

        persistRelay.accept(PersistAction.StoredMessageResult(storedMessage))
        return true
    }

    fun observeMessages(): Observable<StoredMessage> {
        val collected = allMessages
        return Observable.fromIterable(collected)
    }

    // Merges pending messages into the stored list and drops removed ones
    val allMessages: List<StoredMessage>
        get() {
            // Example: stored [a, b], pending [c] and removed {b} give [a, c]. Pending and removed
            // are left empty, and [a, c] is kept for later reads.
            var messages = storedMessages
            if (pendingMessages.isNotEmpty()) {
                messages += pendingMessages
                pendingMessages.clear()
            }

            if (removedIds.isNotEmpty()) {
                messages = messages.asSequence().filterNot { removedIds.contains(it.messageId) }.toList()
                removedIds = mutableSetOf()
            }

            storedMessages = messages
            return messages
        }
}
