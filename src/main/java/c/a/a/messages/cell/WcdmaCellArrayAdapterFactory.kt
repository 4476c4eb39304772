package c.a.a.messages.cell

import co.brimevio.plus.dranorio.messages.upstream.CellArrayWCDMAJsonAdapter
import com.squareup.moshi.Moshi

/**
 * Creates the JSON adapter for WCDMA cell arrays from the given Moshi instance.
 */
object WcdmaCellArrayAdapterFactory : (Moshi) -> Any {
    /**
     * A new adapter is built on every call.
     */
    override fun invoke(moshi: Moshi) : Any= CellArrayWCDMAJsonAdapter(moshi)
}
