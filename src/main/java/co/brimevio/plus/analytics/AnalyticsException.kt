package co.brimevio.plus.analytics

/**
 * An analytics failure whose data pairs are added to the log entry.
 */
class AnalyticsException(message: String, vararg val data: Pair<String, Any?>) : Exception(message)
