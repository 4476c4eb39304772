/*
 * Pairs a build step type with an optional start hook and a required run action; the secondary
 * constructor leaves out the hook.
 */
package app.notification

class StepDefinition(val type: NotificationBuildStep,
                     val onStart: (() -> Unit)?,
                     val onRun: () -> Unit) {
    constructor(type: NotificationBuildStep, onRun: () -> Unit) : this(type, null, onRun)
}
