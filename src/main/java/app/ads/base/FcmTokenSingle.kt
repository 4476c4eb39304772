/*
 * Turns the Firebase messaging token task into an RxJava Single. subscribe reads messaging from
 * the token store's service manager and attaches two listeners that pass the task's success or
 * failure on to the emitter.
 */
package app.ads.base

import co.brimevio.plus.fcm.FcmTokenException
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

/**
 * Emits the result of the Firebase task held by the token store's service manager
 */
class FcmTokenSingle<T>(val tokenStore: FcmTokenStore) : SingleOnSubscribe<String> {
    override fun subscribe(emitter: SingleEmitter<String>) {
        val messaging = tokenStore.fcmServiceManager.messaging
        // A null messaging fails the Single at once with FcmTokenException rather than waiting on
        // a task.
        if (messaging == null) {
            emitter.tryOnError(FcmTokenException("FCM messaging unavailable", null))
            return
        }
        val token = messaging.token
        token.addOnSuccessListener(TokenSuccessListener<String>(emitter))
        token.addOnFailureListener(TokenFailureListener(emitter))
    }

    class TokenSuccessListener<TResult>(
        private val emitter: SingleEmitter<String>
    ): OnSuccessListener<String>{
        override fun onSuccess(token: String) {
            emitter.onSuccess(token)
        }
    }

    class TokenFailureListener(
        private val emitter: SingleEmitter<String>
    ):OnFailureListener{
        override fun onFailure(ex: Exception) {
            // tryOnError drops the error if the Single is already disposed, instead of sending it
            // to RxJava's global error handler.
            emitter.tryOnError(ex)
        }
    }
}
