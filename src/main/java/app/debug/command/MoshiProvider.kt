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
         * A new Moshi builder will add its default factories to the factories. Therefore, we need
         * to remove these factories so that they don't duplicate when we build a new moshi instance.
         * We assume that moshi factories are added to the list after Moshi's put internally
         */
        val currentFactories = moshi.factories
        val currentDefaultFactories = Moshi.BUILT_IN_FACTORIES
        // The last BUILT_IN_FACTORIES.size entries are taken to be the built-ins, so with 3 custom
        // and 5 built-in factories sublist keeps the first 3.
        val sublist = currentFactories.subList(0, currentFactories.size - currentDefaultFactories.size)

        // Custom factories are added before the enhancer runs, so factories added by the enhancer
        // come after them.
        moshi = Moshi.Builder()
                .also { it.factories.addAll(sublist) }
                .apply(enhancer)
                .build()
    }
}
