package app.ads.base

/**
 * Base for FCM message events; each subclass supplies the messageId at construction.
 */
abstract class MessageEvent constructor(
    val messageId: String
) {

}
