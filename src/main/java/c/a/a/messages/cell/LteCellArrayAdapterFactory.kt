package c.a.a.messages.cell

import co.brimevio.plus.dranorio.messages.upstream.CellArrayLTEJsonAdapter
import g.i.a.e0

/**
 * Creates the JSON adapter for LTE cell arrays from the given Moshi instance.
 */
object LteCellArrayAdapterFactory : (e0) -> Any {
    /**
     * A new adapter is built on every call.
     */
    override fun invoke(moshi: e0): Any = CellArrayLTEJsonAdapter(moshi)
}
