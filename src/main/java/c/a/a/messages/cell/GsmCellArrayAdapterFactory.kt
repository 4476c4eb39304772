package c.a.a.messages.cell

import co.brimevio.plus.dranorio.messages.upstream.CellArrayGSMJsonAdapter
import g.i.a.e0

/**
 * Creates the JSON adapter for GSM cell arrays from the given Moshi instance.
 */
object GsmCellArrayAdapterFactory : (e0) -> Any {
    /**
     * A new adapter is built on every call.
     */
    override fun invoke(moshi: e0): Any = CellArrayGSMJsonAdapter(moshi)
}
