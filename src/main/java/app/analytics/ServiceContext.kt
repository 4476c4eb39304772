/*
 * Bundles the messenger and listener registry that TestCommandHandler looks up; moshi is accepted
 * but not stored.
 */
package app.analytics

import app.debug.command.ModuleMarker
import app.debug.command.MoshiProvider
import app.messaging2.UpstreamMessenger

class ServiceContext(val postOffice: UpstreamMessenger,
                      moshi: MoshiProvider,
                      val analyticsConnector: ListenerRegistry): ModuleMarker
