package app.ads.base

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Gives the Firebase messaging client of the app's default Firebase app, or null when the app does
 * not let the SDK use it (nothing sets the values a named Firebase app would need).
 */
class FcmServiceManager(private val context: Context, private val config: FcmConfig) {

    val messaging: FirebaseMessaging?
        get() = firebaseMessaging()

    fun firebaseMessaging(): FirebaseMessaging? {
        if (!config.useDefaultFirebase) return null
        // getInstance() needs the default FirebaseApp, so it is initialized first.
        FirebaseApp.initializeApp(context)
        return FirebaseMessaging.getInstance()
    }
}
