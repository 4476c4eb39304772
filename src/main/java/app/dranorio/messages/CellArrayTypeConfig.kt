package app.dranorio.messages

import c.a.a.messages.cell.CdmaCellArrayAdapterFactory
import c.a.a.messages.cell.GsmCellArrayAdapterFactory
import c.a.a.messages.cell.LteCellArrayAdapterFactory
import c.a.a.messages.cell.UnknownCellArrayAdapterFactory
import c.a.a.messages.cell.WcdmaCellArrayAdapterFactory
import co.brimevio.plus.dranorio.messages.upstream.CellArray
import co.brimevio.plus.dranorio.messages.upstream.CellArrayCDMA
import co.brimevio.plus.dranorio.messages.upstream.CellArrayGSM
import co.brimevio.plus.dranorio.messages.upstream.CellArrayLTE
import co.brimevio.plus.dranorio.messages.upstream.CellArrayUnknown
import co.brimevio.plus.dranorio.messages.upstream.CellArrayWCDMA
import co.brimevio.plus.utils.moshi.RuntimeJsonAdapterFactory
import com.squareup.moshi.Moshi

/**
 * Registers the polymorphic cell array adapter and the Unix time adapter on the builder it is
 * handed each time it is invoked.
 */
internal object CellArrayTypeConfig : (Moshi.Builder) -> Unit {

    override fun invoke(builder: Moshi.Builder) {
        // Subtypes are picked by the "cell_array_type" field, so each label below must match that
        // field's value exactly.
        val factory =
            RuntimeJsonAdapterFactory(CellArray::class.java, "cell_array_type")

        factory.registerSubtype("lte", CellArrayLTE::class.java, LteCellArrayAdapterFactory)
        factory.registerSubtype("wcdma", CellArrayWCDMA::class.java, WcdmaCellArrayAdapterFactory)
        factory.registerSubtype("cdma", CellArrayCDMA::class.java, CdmaCellArrayAdapterFactory)
        factory.registerSubtype("gsm", CellArrayGSM::class.java, GsmCellArrayAdapterFactory)
        factory.registerSubtype("unknown", CellArrayUnknown::class.java, UnknownCellArrayAdapterFactory)

        // The subtype factory is added before UnixTimeAdapter, so it is asked about CellArray
        // types first.
        builder.add(factory)
        builder.add(UnixTimeAdapter)
    }
}
