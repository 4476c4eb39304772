package app.ads.base

/**
 * @param messageId fcm messages id as string
 */
class FcmAckMessage(messageId:String) : MessageEvent(messageId){

}
