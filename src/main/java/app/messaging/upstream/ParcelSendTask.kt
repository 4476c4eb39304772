/*
 * Builds one send run for queued upstream messages. It takes sendable, pending messages from the
 * store, groups them by upstream key, and maps each group into MessageRequest parcels bounded by
 * the configured maximum parcel size. It then logs each parcel and sends it through the outbound
 * courier. The returned Single is true only when every outcome is true.
 */
package app.messaging.upstream

import app.factory.AppSchedulers
import app.log.Logger
import app.messaging2.CriteriaBufferMapper
import app.messaging2.PendingStateFilter
import app.messaging2.SendableMessageFilter
import app.messaging2.UpstreamKeyMapper
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.Callable

internal class ParcelSendTask(internal val dispatcher: ParcelDispatcher) : Callable<Single<Boolean>> {
    override fun call(): Single<Boolean> {

        // With no outbound courier the run ends at once with false, and the message store is never
        // read.
        val activeCourier = dispatcher.courierLounge.outboundCourier ?: run {
            Logger.error("Messaging", "Can not send parcel while no couriers available")
            return Single.just(false)
        }

        val postOffice = dispatcher.postOffice
        val maxParcelSize = postOffice.brimevioConfig.maxParcelSize

        val loadOutboundParcel = postOffice.messageStore
                .observeMessages()
                .filter(SendableMessageFilter(postOffice))
                .filter(PendingStateFilter)
                .groupBy(UpstreamKeyMapper)
                .flatMap(CriteriaBufferMapper(postOffice, maxParcelSize))
        // Both subscription and delivery use the computation scheduler. concatMap sends parcels
        // strictly one after another: the next send starts only after the previous result stream
        // completes.
        val sendResults = loadOutboundParcel
                .subscribeOn(AppSchedulers.computationScheduler)
                .observeOn(AppSchedulers.computationScheduler)
                .doOnNext(ParcelSendingLogger(this))
                .concatMap(ParcelSendMapper(this, activeCourier))
        // When nothing was sent, fall back to checking the stored messages
        return sendResults.switchIfEmpty(Observable.defer(FailedMessageCheck(this))).all(IsTruePredicate)
    }
}
