package app.ads.base

/**
 * Base for ad records; each subclass supplies the adId at construction.
 */
abstract class AdRecord constructor(
    val adId: String
) {

}
