/*
 * Holds a downstream message's id, numeric type and unparsed payload; toString leaves out the
 * payload.
 */
package app.messaging.upstream

internal open class RawDownstreamMessage(val messageId: String, val type: Int, val rawData: Any) {

    override fun toString(): String {
        return "RawDownstreamMessage[Id=${messageId} Type=${type}]"
    }
}
