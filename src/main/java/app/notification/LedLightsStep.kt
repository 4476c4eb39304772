package app.notification

import android.app.Notification

class LedLightsStep(
        private val owner: NotificationActionMapper,
        private val builder: Notification.Builder)
    : () -> Unit {
    override fun invoke() {
        val state = owner.source
        val message = state.message

        // A message without LED data sets no lights. Invalid LED data is counted as a resource
        // error instead of failing the build; the colour is parsed through Double, so a fractional
        // value is truncated.
        if (message.ledColor == null) return
        if (message.isLedValid()) {
            builder.setLights(
                    message.ledColor!!.toDouble().toInt(),
                    message.ledOnTime,
                    message.ledOffTime
            )
        } else {
            state.errorHandler.incrementErrorCount(message, ResourceErrorType.LED_WRONG_FORMAT)
        }
    }

}
