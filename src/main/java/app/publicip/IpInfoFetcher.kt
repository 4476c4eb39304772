package app.publicip

import app.core.HttpStringSingle
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function

internal class IpInfoFetcher<T, R>(internal val repository: PublicIpRepository) : Function<T, R> {
    /**
     * Expects the incoming value to be the API URL string, and returns an Observable that emits at
     * most one parsed result.
     */
    override fun apply(t: T): R {
        val apiUrl = t as String
        // Requests the url and maps the response; a failure is logged and ends in an empty result
        return Single.create<String>(HttpStringSingle(repository.httpUtils, apiUrl))
                .map<PublicIpRepository.PublicIpInfo>(ResponseMapper(this))
                .toObservable()
                .doOnError(FailureLogger(apiUrl))
                .onErrorResumeNext(Observable.empty()) as R
    }

}
