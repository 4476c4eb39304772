/*
 * Handles two debug command IDs and returns false for any other ID: "send_event" sends a custom
 * EventMessage named "test" at SOON priority and calls onEvent("test") on each registered
 * listener, while "send_ecomm" only sends a fixed EcommerceMessage. Both return true even when
 * nothing was sent.
 */
package app.analytics

import app.ServiceLocator
import app.events.EventType
import app.debug.command.CommandHandler
import app.debug.command.CommandParams
import app.messaging2.SendPriority
import co.brimevio.plus.analytics.messages.upstream.EcommerceMessage
import co.brimevio.plus.analytics.messages.upstream.EventMessage

class TestCommandHandler : CommandHandler
{
    override fun handleCommand(commandId: String, input: CommandParams): Boolean
    {
        when (commandId)
        {
            "send_event" ->
            {
                // The lookup may give null, so every access on this goes through ?. and a missing
                // context sends nothing.
                with(ServiceLocator.get<ServiceContext>(ServiceContext::class.java))
                {
                    this?.postOffice?.send(EventMessage("test", EventType.CUSTOM, null), SendPriority.SOON)
                    this?.analyticsConnector?.listeners?.forEach {
                        it.onEvent("test")
                    }
                }
            }
            "send_ecomm" ->
            {
                with(ServiceLocator.get<ServiceContext>(ServiceContext::class.java))
                {
                    this?.postOffice?.send(EcommerceMessage("TestAdmin", 1000.0, "TestCategory", 50L), SendPriority.SOON)
                }
            }
            else -> return false
        }
        return true
    }
}
