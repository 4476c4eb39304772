/*
 * Maps a step that finished without error to the handler's noError sentinel.
 */
package app.notification

import io.reactivex.functions.Function

class ErrorSelector(private val mapper: StepResultMapper): Function<Unit, Exception> {
    override fun apply(it: Unit): Exception {
        return mapper.handler.noError
    }
}
