/*
 * Declares an abstract source of constant upstream messages, emitted through an RxJava Observable.
 */
package app.dranorio.parsing

import app.messaging2.AbstractUpstreamMessage
import io.reactivex.Observable

abstract class ConstantDataSource {

    abstract fun observeConstantData(): Observable<out AbstractUpstreamMessage>

}
