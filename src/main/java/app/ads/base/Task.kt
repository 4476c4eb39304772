package app.ads.base

/**
 * A result that is filled once; complete when it holds a value.
 */
class Task<T> {
    var result: T? = null

    /**
     * A null result counts as incomplete, so null can never be a completed value.
     */
    val isComplete: Boolean
        get() = result != null
}
