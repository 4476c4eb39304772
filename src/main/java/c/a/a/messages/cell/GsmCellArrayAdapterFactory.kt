package c.a.a.messages.cell

import co.brimevio.plus.dranorio.messages.upstream.CellArrayGSMJsonAdapter
import com.squareup.moshi.Moshi

/**
 * Creates the JSON adapter for GSM cell arrays from the given Moshi instance.
 */
object GsmCellArrayAdapterFactory : (Moshi) -> Any {
    /**
     * A new adapter is built on every call.
     */
    override fun invoke(moshi: Moshi): Any = CellArrayGSMJsonAdapter(moshi)
}
