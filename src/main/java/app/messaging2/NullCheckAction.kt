/*
 * Action that throws NullPointerException when run if its message is null.
 */
package app.messaging2

import io.reactivex.functions.Action
import java.util.Objects

class NullCheckAction(val message: AbstractUpstreamMessage): Action {
    override fun run() {
        Objects.requireNonNull(message)
    }
}
