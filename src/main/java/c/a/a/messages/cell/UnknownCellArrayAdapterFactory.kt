package c.a.a.messages.cell

import co.brimevio.plus.dranorio.messages.upstream.CellArrayUnknownJsonAdapter
import com.squareup.moshi.Moshi

/**
 * Creates the JSON adapter for cell arrays of unknown type from the given Moshi instance.
 */
object UnknownCellArrayAdapterFactory : (Moshi) -> Any {
    /**
     * A new adapter is built on every call.
     */
    override fun invoke(moshi: Moshi): Any = CellArrayUnknownJsonAdapter(moshi)
}
