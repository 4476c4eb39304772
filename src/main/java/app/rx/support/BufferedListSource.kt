/*
 * Groups items from a source Observable into lists. A list is emitted once the summed sizes from
 * sizeFunction reach limit, and whatever remains is emitted on completion. The running count and
 * the current list live in the Ref holders passed in, so they carry over between subscriptions.
 */
package app.rx.support

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import kotlin.jvm.internal.Ref

internal class BufferedListSource<T>(
    private val source: Observable<T>,
    private val sizeCounter: Ref.IntRef,
    private val limit: Int,
    private val buffer: Ref.ObjectRef<ArrayList<T>>,
    private val sizeFunction: (T) -> Int
) : ObservableOnSubscribe<List<T>> {

    override fun subscribe(emitter: ObservableEmitter<List<T>>) {

        // Emits the collected items once their accumulated size reaches the limit, then starts a new buffer.
        fun flushBuffer() {
            // With limit 10 and item sizes 4, 4, 3, the counter reads 4, 8, then 11, so the third
            // item emits one list of three.
            if (sizeCounter.element >= limit) {
                emitter.onNext(buffer.element)
                sizeCounter.element = 0
                // A new list replaces the emitted one, which downstream keeps as is.
                buffer.element = ArrayList()
            }
        }

        emitter.setDisposable(source.subscribe(
            { value: T ->
                sizeCounter.element += sizeFunction(value)
                buffer.element.add(value)
                flushBuffer()
            },
            EmitterErrorConsumer(emitter),
            {
                // The remainder is emitted even when it is empty, before onComplete.
                emitter.onNext(buffer.element)
                emitter.onComplete()
            }
        ))
    }

    private class EmitterErrorConsumer(private val emitter: ObservableEmitter<out Any>) : Function1<Throwable, Unit> {
        override fun invoke(p1: Throwable) {
            emitter.onError(p1)
        }
    }
}
