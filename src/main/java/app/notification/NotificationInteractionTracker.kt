/*
 * Keeps per-message interaction timestamps in a stored map keyed by message id, created with a
 * seven-day expiry. Publishing writes a fresh record holding the publish time. A later click or
 * dismissal loads that record, stamps the matching time and writes it back. When no record exists,
 * a warning is logged and an empty record is used, so the interaction is still stored.
 */
package app.notification

import app.core.AppState
import app.log.Logger
import app.messaging2.UpstreamMessenger
import app.utils.days
import co.brimevio.plus.notification.InteractionStats
import co.brimevio.plus.notification.NotificationInteractionException
import co.brimevio.plus.notification.messages.downstream.NotificationMessage

/**
 * Tracks events related to a notification message
 */
class NotificationInteractionTracker constructor(
        private val postOffice: UpstreamMessenger,
        private val notificationSettings: NotificationSettings,
        brimevioStorage: AppState,
        private val notificationStorage: NotificationEnabledSource) {

    private val interactionStatsStore = brimevioStorage.createCustomStoredMap(
            "notification_interactions", InteractionStats::class.java,
            InteractionStats.Adapter(), STATS_EXPIRY)

    /**
     * Records when the message was posted.
     */
    fun onPublished(message: NotificationMessage) {
        // Replaces any earlier record, so republishing clears earlier click, button and dismiss
        // values.
        interactionStatsStore[message.messageId] = InteractionStats(publishTime = System.currentTimeMillis())
    }

    /**
     * Records a tap ("clicked", with the button's id for a button) or a swipe ("dismissed").
     */
    fun onInteraction(message: NotificationMessage, responseAction: String?, buttonId: String?) {
        val stats = getStats(message.messageId) ?: InteractionStats()
        // Any other action, including null, changes no field but still rewrites the record.
        when (responseAction) {
            "clicked" -> {
                stats.clickTime = System.currentTimeMillis()
                // Stored as given, so a later click replaces an earlier button id, even with null.
                stats.buttonId = buttonId
            }
            "dismissed" -> stats.dismissTime = System.currentTimeMillis()
        }
        interactionStatsStore[message.messageId] = stats
    }

    /**
     * Returns null when the store has no record for the id, after logging a
     * NotificationInteractionException warning that carries the id.
     */
    fun getStats(messageId: String): InteractionStats? {
        val stats = interactionStatsStore.get(messageId)
        if (stats == null) {
            Logger.warn(
                    "Notification",
                    "Notification Action",
                    NotificationInteractionException("Notification interaction object missing", null),
                    "Message Id" to messageId)
        }

        return stats
    }

    companion object {
        /**
         * Expiration time of the stored user interaction stats
         */
        val STATS_EXPIRY = 7L.days
    }
}
