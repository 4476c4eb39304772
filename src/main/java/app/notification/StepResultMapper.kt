/*
 * Runs one build step, with its optional onStart, and turns the outcome into a single Exception
 * value: noError on success or when the handler skips the step, and the thrown exception on
 * failure.
 */
package app.notification

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

class StepResultMapper(val handler: NotificationContext): Function<StepDefinition, Observable<Exception>> {
    override fun apply(step: StepDefinition): Observable<Exception> {
        return handler.runStep(
                buildStep = step.type,
                task = Single.fromCallable(InitialStepAction(step)),
                doOnStart = step.onStart?.let { Single.fromCallable(it) }
        )?.let {
            it.map(ErrorSelector(this))
                    .onErrorReturn(ExceptionCastFunction)
                    .toObservable()
        } ?: Observable.just(handler.noError)
    }
}
