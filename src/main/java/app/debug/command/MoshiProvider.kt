package app.debug.command

import app.core.TimeUnitAdapterFactory
import co.brimevio.plus.internal.DateAdapter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Type

class MoshiProvider {

    fun <T> adapterFor(type: Class<T>): JsonAdapter<T> {
        return moshi.adapter(type)
    }

    fun <T> adapterForType(type: Type): JsonAdapter<T> {
        return moshi.adapter(type)
    }

    /**
     * DoubleAdapterFactory is added first so Double values reach it before Moshi's built-in
     * adapters.
     */
    var moshi: Moshi = Moshi.Builder()
            .add(DoubleAdapterFactory())
            .add(TimeUnitAdapterFactory)
            .add(DateAdapter())
            .build()

    fun configure(enhancer: Moshi.Builder.() -> Unit) {
        /**
         * A new Moshi builder will add its default factories to the factories. newBuilder keeps
         * only the custom ones, so they don't duplicate when we build a new moshi instance.
         */
        // Custom factories are added before the enhancer runs, so factories added by the enhancer
        // come after them.
        moshi = moshi.newBuilder()
                .apply(enhancer)
                .build()
    }
}
