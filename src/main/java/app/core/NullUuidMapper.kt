/*
 * Rx mapper that turns the NULL_UUID constant into an empty string and returns any other string
 * unchanged.
 */
package app.core

import io.reactivex.functions.Function

object NullUuidMapper : Function<String, String> {
    private const val NULL_UUID = "00000000-0000-0000-0000-000000000000"
    override fun apply(t: String): String {
        return if (t == NULL_UUID) {
            ""
        } else {
            t
        }
    }
}
