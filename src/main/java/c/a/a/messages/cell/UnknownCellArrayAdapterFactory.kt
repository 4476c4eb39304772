package c.a.a.messages.cell

import co.brimevio.plus.dranorio.messages.upstream.CellArrayUnknownJsonAdapter
import g.i.a.e0

/**
 * Creates the JSON adapter for cell arrays of unknown type from the given Moshi instance.
 */
object UnknownCellArrayAdapterFactory : (e0) -> Any {
    /**
     * A new adapter is built on every call.
     */
    override fun invoke(moshi: e0): Any = CellArrayUnknownJsonAdapter(moshi)
}
