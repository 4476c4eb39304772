/*
 * Marks a module built from an FCM context and a token store, with no body.
 */
package app.ads.base

import app.debug.command.ModuleMarker

class FcmHandlerRegistrar(fcmHandlerImpl: FcmContext, fcmTokenStore: FcmTokenStore) : ModuleMarker
