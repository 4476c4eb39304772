package app.ads.base

/**
 * @param messageId fcm messages id as string
 * @param cause the exception carried by this message
 */
class FcmErrorMessage(messageId:String, val cause:Exception) : MessageEvent(messageId) {

}
