package app.messaging2

/**
 * Returns a new empty set on each call, so callers never share one.
 */
object NewSetFactory : () -> HashSet<String> {
    override fun invoke(): HashSet<String> = HashSet()
}
