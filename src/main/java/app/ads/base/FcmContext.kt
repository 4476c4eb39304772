/*
 * Bundles the token store and messaging helper that the FCM action classes receive.
 */
package app.ads.base

class FcmContext(val fcmTokenStore: FcmTokenStore, val fcmMessaging: FcmMessaging)
