/*
 * Bundles the messenger, notification controller and status reporter that notification handlers
 * share; the reporter is visible only within its module.
 */
package app.notification.handler

import app.messaging2.UpstreamMessenger
import app.notification.NotificationController
import app.notification.NotificationStatusReporter

class NotificationHandlerContext(
    val postOffice: UpstreamMessenger,
    val notificationCtrl: NotificationController,
    internal val statusReporter: NotificationStatusReporter,
)
