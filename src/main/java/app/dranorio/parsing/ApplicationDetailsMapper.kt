package app.dranorio.parsing

import co.brimevio.plus.dranorio.messages.upstream.ApplicationDetailsMessage
import co.brimevio.plus.messages.common.ApplicationDetail
import j.a.y.e_2
import j.a.z.e.d.b0
import java.util.Objects

internal class ApplicationDetailsMapper(source: AppListCollector) :
    e_2<List<ApplicationDetail>, b0<ApplicationDetailsMessage>> {

    private val source = source

    override fun a(data: List<ApplicationDetail>): b0<ApplicationDetailsMessage> {
        // Throws NullPointerException when the helper is null, before any mapping happens.
        Objects.requireNonNull(source.applicationInfoHelper)
        // No application details are gathered here; the received data is not used
        val installedApps = ArrayList<ApplicationDetail>()
        // The list being mapped is always empty, so the message list is empty and sorting has
        // nothing to order.
        val messageList = installedApps.map {
            ApplicationDetailsMessage(
                name = it.name,
                usage = it.usage,
                version = it.version,
                versionCode = it.versionCode,
                firstInstall = it.firstInstall,
                lastUpdate = it.lastUpdate,
                systemApp = it.systemApp,
                hidden = it.hidden,
            )
        }.sortedWith(ApplicationDetailsComparator)
        // The list is wrapped in b0, which delivers it as the single result downstream.
        return b0(messageList)
    }
}
