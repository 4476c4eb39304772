package c.a.a.messages.cell

import co.brimevio.plus.dranorio.messages.upstream.CellArrayCDMAJsonAdapter
import com.squareup.moshi.Moshi

 /**
 * Creates the JSON adapter for CDMA cell arrays from the given Moshi instance.
 */
object CdmaCellArrayAdapterFactory :(Moshi) -> Any  {
    /**
     * A new adapter is built on every call.
     */
    override fun invoke(moshi: Moshi): Any  = CellArrayCDMAJsonAdapter(moshi)
}
