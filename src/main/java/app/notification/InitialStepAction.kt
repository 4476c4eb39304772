/*
 * Adapts a step's onRun to a plain function for Single.fromCallable.
 */
package app.notification

class InitialStepAction(private val step: StepDefinition): () -> Unit {

    override fun invoke() {
        step.onRun()
    }
}
