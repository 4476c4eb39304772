/*
 * Builds one constant-data message from the device manufacturer, model and screen size, and emits
 * it through an RxJava Observable.
 */
package app.dranorio.parsing

import android.os.Build
import app.core.ScreenSizeProvider
import app.messaging2.AbstractUpstreamMessage
import co.brimevio.plus.dranorio.messages.upstream.ConstantDataMessage
import io.reactivex.Observable

class DeviceConstantDataSource(private val deviceInfoHelper: ScreenSizeProvider) : ConstantDataSource() {

    override fun observeConstantData(): Observable<AbstractUpstreamMessage> {
        // Observable.just builds the message at call time, not on subscription, and every
        // subscriber receives that same single message.
        return Observable.just(createConstantDataMessage())
    }

    /**
     * getScreenSize is queried twice, so a 1080 by 1920 screen yields "1080x1920".
     */
    fun createConstantDataMessage(): ConstantDataMessage {
        // Screen size is sent as "<width>x<height>"
        return ConstantDataMessage(Build.MANUFACTURER,
                Build.MODEL,
                "${deviceInfoHelper.getScreenSize().x}x${deviceInfoHelper.getScreenSize().y}")
    }
}
