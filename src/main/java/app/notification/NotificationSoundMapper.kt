package app.notification

import android.app.Notification
import io.reactivex.Single
import io.reactivex.functions.Function

class NotificationSoundMapper(
    val context: NotificationContext
): Function<Notification, Single<Notification>> {
    /**
     * When runStep returns null the notification passes through without sound; a sound error is
     * swallowed rather than failing the build.
     */
    override fun apply(notification: Notification): Single<Notification> =
            context.runStep(NotificationBuildStep.SOUND_DOWNLOAD,
                    Single.defer(SoundPlayStep(context, notification)), null)
                    ?.onErrorReturnItem(notification)
                    ?.map(ConstantNotificationMapper(notification))
                    ?: Single.just(notification)
}
