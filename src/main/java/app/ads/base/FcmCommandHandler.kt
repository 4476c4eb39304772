/*
 * Dispatches debug command ids to FCM token actions: logging token details, revoking the token,
 * fetching it and reading the stored value. handleCommand returns true for the four recognised ids
 * and false for any other, so a caller can pass the id on to another handler. The asynchronous
 * branches return at once, and their results only reach the logger later from subscriptions on
 * other schedulers.
 */
package app.ads.base

import app.debug.command.CommandHandler
import app.debug.command.CommandParams
import app.factory.AppSchedulers
import app.log.logger
import app.rx.support.subscribeLogged
import co.brimevio.plus.fcm.FirebaseNotInitializedException
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.Single
import io.reactivex.functions.Function

class FcmCommandHandler(val fcmManifest: FcmConfig,
                        val fcmServiceManager: FcmServiceManager,
                        val fcmTokenStore: FcmTokenStore):CommandHandler{

    @Throws(FirebaseNotInitializedException::class)
    override fun handleCommand(commandId: String, input: CommandParams): Boolean {
        when (commandId) {
            "log_fcm" -> {
                // Both sources fall back to an empty string on error, so the zip still emits and
                // logs; index 0 of the combined array comes from fetchToken and index 1 from
                // FcmTokenSingle.
                Single.zip(listOf(fcmTokenStore.fetchToken().onErrorReturnItem(""),
                    Single.create(FcmTokenSingle<String>(this.fcmTokenStore)).onErrorReturnItem("")),
                    TokenMapCombiner<Any, Map<String, Any>>())
                    .subscribeOn(AppSchedulers.ioScheduler)
                    .observeOn(AppSchedulers.computationScheduler)
                    .subscribeLogged { map ->
                        val senderId = fcmManifest.projectId ?: ""
                        logger.debug("Debug", "Fcm details",
                            "Sender Id" to senderId,
                            "Fcm Token" to map["token"],
                            "Instance id" to map["instance_id"])
                    }
            }
            "revoke_fcm" -> {
                // Read before deletion so that the success log can show the token that was
                // revoked.
                val token = fcmTokenStore.storedToken()

                // If firebaseMessaging() returns null, the chain is skipped and nothing is logged,
                // but the command still reports as handled.
                fcmServiceManager.firebaseMessaging()?.deleteToken()
                    ?.addOnSuccessListener(object: OnSuccessListener<Void>{
                        override fun onSuccess(result: Void?) {
                            val senderId = fcmManifest.projectId ?: ""
                            logger.debug("Debug", "Fcm token revoked",
                                "Sender Id" to senderId,
                                "Previous Token" to token
                            )
                        }

                    })
            }
            "fcm_token_fetch" -> {
                fcmTokenStore.fetchToken()
                    .onErrorReturnItem("")
                    .subscribeOn(AppSchedulers.computationScheduler)
                    .subscribeLogged{
                        // Logs the store's value after the fetch completes, not the emitted item;
                        // an error is turned into an empty item and still reaches this log.
                        logger.debug("FCM", "FCM token fetched", "Token" to fcmTokenStore.storedToken())
                    }
            }
            "fcm_token_value" -> {
                logger.debug("FCM", "FCM token", "Token" to fcmTokenStore.storedToken())
            }
            else -> return false
        }
        return true
    }

    /**
     * Maps the zip array by position to the keys token and instance_id; the cast to R is
     * unchecked, so R must be a Map type.
     */
    class TokenMapCombiner<T:Any,R:Any> : Function<Array<Any>,R>{
        override fun apply(it: Array<Any>): R =
            mapOf(
                "token" to it[0],
                "instance_id" to it[1])as R
    }
}
