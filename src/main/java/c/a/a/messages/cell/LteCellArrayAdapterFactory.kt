package c.a.a.messages.cell

import co.brimevio.plus.dranorio.messages.upstream.CellArrayLTEJsonAdapter
import com.squareup.moshi.Moshi

/**
 * Creates the JSON adapter for LTE cell arrays from the given Moshi instance.
 */
object LteCellArrayAdapterFactory : (Moshi) -> Any {
    /**
     * A new adapter is built on every call.
     */
    override fun invoke(moshi: Moshi): Any = CellArrayLTEJsonAdapter(moshi)
}
