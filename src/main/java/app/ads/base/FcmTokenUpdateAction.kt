/*
 * Callable action that logs a token-update event, then starts the token store's update and
 * subscribes to it under the FCM tag.
 */
package app.ads.base

import app.log.Logger
import common.utils.subscribe

class FcmTokenUpdateAction(private val context: FcmContext) : () -> Unit {
    override fun invoke() {
        Logger.instance.trace(tag = "FCM", message =  "FCM token update event received")
        context.fcmTokenStore.updateToken().apply {
            subscribe(arrayOf("FCM"), null)
        }
    }
}
