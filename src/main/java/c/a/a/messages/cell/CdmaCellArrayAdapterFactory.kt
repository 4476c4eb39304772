package c.a.a.messages.cell

import co.brimevio.plus.dranorio.messages.upstream.CellArrayCDMAJsonAdapter
import g.i.a.e0

 /**
 * Creates the JSON adapter for CDMA cell arrays from the given Moshi instance.
 */
object CdmaCellArrayAdapterFactory :(e0) -> Any  {
    /**
     * A new adapter is built on every call.
     */
    override fun invoke(moshi: e0): Any  = CellArrayCDMAJsonAdapter(moshi)
}
