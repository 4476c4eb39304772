/*
 * Replaces any error with a Single that emits an empty string, matching the signature
 * onErrorResumeNext expects.
 */
package app.ads.adid

import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

object EmptyOnErrorFunction : Function<Throwable, SingleSource<String>> {
    override fun apply(it: Throwable) = Single.just("")
}
