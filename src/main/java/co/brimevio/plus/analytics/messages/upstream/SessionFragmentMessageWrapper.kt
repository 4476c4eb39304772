package co.brimevio.plus.analytics.messages.upstream

/**
 * A fragment of a finished session as it goes upstream, with the fragments inside it by
 * container id.
 */
class SessionFragmentMessageWrapper(
    val name: String,
    val startTime: Long,
    val duration: Long,
    val fragmentFlows: MutableMap<String, List<SessionFragmentMessageWrapper>>
) {
    /**
     * Nested fragments are written the same way, per container id, to any depth.
     */
    fun toJsonValue(): Map<String, Any?> = mapOf("name" to name, "start_time" to startTime, "duration" to duration,
        "fragments" to fragmentFlows.mapValues { (_, list) -> list.map { it.toJsonValue() } })
}
