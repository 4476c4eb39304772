/*
 * Applies a fixed sequence of build steps to one Notification.Builder inside an RxJava chain, and
 * every step edits that same builder. concatMap runs the step definitions one after another in
 * list order, prefetching at most two. Results that pass NotErrorPredicate are gathered into a
 * list and handed to StepErrorsMapper.
 */
package app.notification

import android.app.Notification
import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Steps receive this mapper rather than the context itself, and can read the context back through
 * source or value.
 */
class NotificationActionMapper(val source: NotificationContext): Function<Any, Any> {
    val value get() = source

    /**
     * The returned object is the Single produced by toList and flatMap, typed as Any.
     */
    override fun apply(result: Any): Any {
        // Any input that is not a Notification.Builder fails here with ClassCastException.
        val builder = result as Notification.Builder
        // List order is the execution order. The SMALL_ICON step carries two actions, and the
        // DIALOG_ICON handler gets no builder.
        val dts = listOf(
            StepDefinition(NotificationBuildStep.ACTION_INTENT, SetContentIntentAction(this, builder)),
            StepDefinition(NotificationBuildStep.DISMISS_INTENT, DeleteIntentAction(this, builder)),
            StepDefinition(NotificationBuildStep.BACKGROUND_IMAGE, CustomViewAction(this, builder)),
            StepDefinition(NotificationBuildStep.CONTENT, ContentTextAction(this, builder)),
            StepDefinition(NotificationBuildStep.BIG_CONTENT, BigContentStep(this, builder)),
            StepDefinition(NotificationBuildStep.IMAGE, BigPictureStep(this, builder)),
            StepDefinition(NotificationBuildStep.SMALL_ICON, SmallIconSetter(this, builder),IconStep(this, builder)),
            StepDefinition(NotificationBuildStep.ICON, SetLargeIconAction(this, builder)),
            StepDefinition(NotificationBuildStep.DIALOG_ICON, DialogActionHandler(this)),
            StepDefinition(NotificationBuildStep.BUTTONS, AddButtonsAction(this, builder)),
            StepDefinition(NotificationBuildStep.TICKER, SetTickerAction(this, builder)),
            StepDefinition(NotificationBuildStep.AUTO_CANCEL, AutoCancelAction(this, builder)),
            StepDefinition(NotificationBuildStep.ON_GOING, OngoingAction(this, builder)),
            StepDefinition(NotificationBuildStep.CHANNEL_ID, ChannelSetupAction(this, builder)),
            StepDefinition(NotificationBuildStep.LED, LedLightsStep(this, builder)),
            StepDefinition(NotificationBuildStep.SOUND, SoundStep(this, builder)),
            StepDefinition(NotificationBuildStep.BADGE, NotificationBadgeSetter(this, builder)),
            StepDefinition(NotificationBuildStep.PRIORITY, PriorityStep(this, builder))
        )

        // Run the build steps in order and collect only the errors they report
        return Observable.fromIterable(dts)
            .concatMap(StepResultMapper(source), 2)
            .filter(NotErrorPredicate(source))
            .toList()
            .flatMap(StepErrorsMapper(this, builder))
    }
}
