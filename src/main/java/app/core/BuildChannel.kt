/*
 * Release channels whose string form is the lowercase constant name, so BETA prints beta.
 */
package app.core

import java.util.Locale

enum class BuildChannel {
    DEVELOPMENT,
    ALPHA,
    BETA,
    STABLE;

    override fun toString(): String {
        return super.toString().lowercase(Locale.ROOT)
    }
}
