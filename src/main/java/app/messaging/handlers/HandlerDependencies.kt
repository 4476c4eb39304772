/*
 * Bundles the messaging services, topic holder, config store and app info that the handlers in
 * this package are built with; each handler reads only the fields it needs.
 */
package app.messaging.handlers

import app.core.AppInfo
import app.debug.command.BrimevioConfig
import app.messaging.PostOfficeHolder
import app.messaging.RegistrationManager
import app.messaging.TopicManagerHolder
import app.messaging2.UpstreamMessenger

class HandlerDependencies(
    val postOffice: UpstreamMessenger,
    val deliveryController: PostOfficeHolder,
    val registrationManager: RegistrationManager,
    val topicController: TopicManagerHolder,
    val brimevioConfig: BrimevioConfig,
    val applicationInfoHelper: AppInfo
)
