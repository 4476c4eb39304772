package app.notification

import android.app.Notification
import j.a.r
import j.a.y.e_2

/**
 * Emits the notification builder if no build errors occurred, otherwise fails with a build exception
 */
class BuildErrorMapper3(
        private val owner: NotificationActionMapper,
        private val builder: Notification.Builder)
    : e_2<List<Exception>, r<Notification.Builder>> {

    override fun a(errors: List<Exception>): r<Notification.Builder> {
        // An empty error list means every build step succeeded.
        if (errors.isEmpty())
            return r.h(builder)
        else
            return j.a.z.e.e.g_2<Notification.Builder>(
                    j.a.z.b.a.f_2(NotificationContext.buildException(owner.source, errors)))
    }
}
