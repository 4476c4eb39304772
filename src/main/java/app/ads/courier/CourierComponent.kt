/*
 * Interface extending ConfigMarker that exposes one registrar-returning method and three read-only
 * properties, each of which an implementation must supply.
 */
package app.ads.courier

import app.ads.base.FcmCommandHandler
import app.ads.base.FcmContext
import app.ads.base.FcmHandlerRegistrar
import app.debug.command.ConfigMarker
import co.brimevio.plus.fcm.FcmCourier

interface CourierComponent : ConfigMarker {

    fun getPolicy(): FcmHandlerRegistrar

    val fcmCourier: FcmCourier

    val store: FcmCommandHandler

    val dispatcher: FcmContext
}
