package app.notification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import co.brimevio.plus.notification.NotificationActionService
import co.brimevio.plus.notification.messages.downstream.NotificationMessage
import java.util.concurrent.Callable

class ClickResponseCallable(
        val service: NotificationActionService,
        val extras: Bundle,
        val message: NotificationMessage) : Callable<Any>{
    override fun call() {
        val responseAction = extras.getString("response_action")
        // A button id is present only when a button was tapped, not the notification body.
        val buttonId = if (extras.containsKey("button_id")) extras.getString("button_id", "") else null
        val notificationManager =
                service.appContext().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Only a button press in a "clicked" response dismisses the notification and sends
        // ACTION_CLOSE_SYSTEM_DIALOGS to close the shade; from Android 12 the system closes it and
        // refuses the broadcast.
        if (responseAction == "clicked") {
            if (buttonId != null) {
                notificationManager.cancel(message.notificationId())

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                    val broadcastIntent = Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
                    service.appContext().sendBroadcast(broadcastIntent)
                }
            }
        }
    }

}
