package app.dranorio.parsing

import io.reactivex.Single
import io.reactivex.functions.Function

internal object ErrorToEmptyList : Function<Throwable, Single<String>> {
    // Falls back to an empty JSON array
    override fun apply(it: Throwable): Single<String> {
        // Decoding "[]" yields an empty list, so the chain continues instead of failing.
        return Single.just("[]")
    }
}
