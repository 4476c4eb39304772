package app.dranorio.parsing

import co.brimevio.plus.dranorio.messages.upstream.ApplicationDetailsMessage
import co.brimevio.plus.messages.common.ApplicationDetail
import io.reactivex.Observable
import io.reactivex.functions.Function
import java.util.Objects

internal class ApplicationDetailsMapper(source: CollectorSet) :
    Function<List<ApplicationDetail>, Observable<ApplicationDetailsMessage>> {

    private val source = source

    override fun apply(data: List<ApplicationDetail>): Observable<ApplicationDetailsMessage> {
        // Throws NullPointerException when the helper is null, before any mapping happens.
        Objects.requireNonNull(source.applicationInfoHelper)
        // One message per received application, sorted before they are emitted.
        val messageList = data.map {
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
        // Each message is emitted on its own, in the sorted order.
        return Observable.fromIterable(messageList)
    }
}
