package app.ads.base

import app.core.AppState
import app.debug.command.ComponentLocator
import app.di.AppComponent
import co.brimevio.plus.internal.ComponentNotAvailableException
import com.google.android.gms.tasks.Tasks
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Keeps the FCM token in the SDK's storage; a token that changes is sent to the server by
 * registering again.
 */
class FcmTokenStore(val fcmServiceManager: FcmServiceManager, appState: AppState) {
    private var token by appState.StringValue("fcm_token", "")

    val tokenTask = Task<String>()

    /**
     * The empty default means no token yet, which is reported as null.
     */
    fun storedToken(): String? = token.ifEmpty { null }

    /**
     * Asks Firebase for the token and stores it.
     */
    fun fetchToken(): Single<String> = Single.create(FcmTokenSingle<String>(this)).doOnSuccess { token = it }

    /**
     * Waits for Firebase's token; must not run on the main thread, where the task's listeners run.
     */
    fun requestToken(): String? = fcmServiceManager.firebaseMessaging()?.let { Tasks.await(it.token) }

    fun updateToken(): Completable = Single.create(FcmTokenSingle<String>(this)).flatMapCompletable {
        // An unchanged token completes without storing or registering.
        if (it == storedToken()) return@flatMapCompletable Completable.complete()
        // Stored before registering, so if registration fails, a later update with the same token
        // does not register again.
        token = it
        val core = ComponentLocator.getComponent(AppComponent::class.java)
                ?: throw ComponentNotAvailableException("core")
        core.registrationManager.register("token_update")
    }
}
