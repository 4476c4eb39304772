/*
 * Declares the objects one component hands to the rest of the app: configuration, consent, message
 * storage and sending, device, screen, location and network information, and platform handles such
 * as Context, SharedPreferences and TelephonyManager. Callers read dependencies through its
 * read-only properties. The one method instead takes an UpstreamSenderTask built elsewhere. The
 * interface extends ConfigMarker, so a component can be passed wherever that type is expected.
 */
package app.di

import android.content.Context
import android.content.SharedPreferences
import android.telephony.TelephonyManager
import app.core.AppInfo
import app.core.AppState
import app.core.DeviceId
import app.core.LocationTracker
import app.core.NetworkMonitor
import app.core.ScreenSizeProvider
import app.debug.command.ConfigMarker
import app.debug.command.MoshiProvider
import app.debug.command.BrimevioConfig
import app.injection.DeviceState
import app.messaging.AppManifest
import app.messaging.AppSettings
import app.messaging.ConsentManager
import app.messaging.NetworkInfoProvider
import app.messaging.NetworkStatus
import app.messaging.RegistrationManager
import app.messaging.Telephony
import app.messaging.handlers.HandlerDependencies
import app.messaging2.CourierManager
import app.messaging2.MessageStore
import app.messaging2.UpstreamMessenger
import co.brimevio.plus.BrimevioLifecycle
import co.brimevio.plus.tasks.UpstreamSenderTask
import co.brimevio.plus.utils.HttpUtils

interface AppComponent : ConfigMarker {
    val deviceState: DeviceState
    val brimevioConfig: BrimevioConfig
    val consentManager: ConsentManager

    val messageStore: MessageStore
    val appSettings: AppSettings
    val courierManager: CourierManager
    val appInfo: AppInfo
    val upstreamMessenger: UpstreamMessenger
    val handlerDependencies: HandlerDependencies

    val sharedPreferences: SharedPreferences
    val moshiProvider: MoshiProvider
    val deviceId: DeviceId
    /**
     * Returns an AppState even though the property name says component, so trace it by its type.
     */
    val settingsComponent: AppState
    val registrationManager: RegistrationManager
    val appManifest: AppManifest
    val brimevioLifecycle: BrimevioLifecycle
    val networkMonitor: NetworkMonitor
    val context: Context
    val httpUtils: HttpUtils
    val screenSizeProvider: ScreenSizeProvider
    val locationTracker: LocationTracker
    /**
     * The platform TelephonyManager; networkStatus below is the app's NetworkStatus wrapper.
     */
    val systemTelephonyManager: TelephonyManager
    val networkStatus: NetworkStatus
    val networkInfoProvider: NetworkInfoProvider
    val telephony: Telephony

    /**
     * Unlike the properties, this returns nothing and receives an existing task; what gets set on
     * it depends on the implementing component.
     */
    fun injectUpstreamSender(upstreamSenderTask: UpstreamSenderTask)
}
