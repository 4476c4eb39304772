package co.brimevio.plus.dranorio.messages.upstream

import app.dranorio.messages.UnixTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

/**
 * One cell the device sees: whether it is the serving cell, when it was seen, its signal in dBm
 * and as a 0-4 level, and the identity fields of its radio type (null where the radio gives
 * none). The subtype is written under "cell_array_type" (see CellArrayTypeConfig).
 */
abstract class CellArray(val registered: Boolean, val time: Date, val dbm: Int?, val level: Int?) {
    /** The identity fields of this cell's radio type, by JSON name. */
    abstract val identity: Map<String, Int?>
}

class CellArrayLTE(registered: Boolean, time: Date, dbm: Int?, level: Int?,
                   val mcc: Int?, val mnc: Int?, val ci: Int?, val pci: Int?, val tac: Int?)
    : CellArray(registered, time, dbm, level) {
    override val identity get() = mapOf("mcc" to mcc, "mnc" to mnc, "ci" to ci, "pci" to pci, "tac" to tac)
}

class CellArrayWCDMA(registered: Boolean, time: Date, dbm: Int?, level: Int?,
                     val mcc: Int?, val mnc: Int?, val cid: Int?, val lac: Int?, val psc: Int?)
    : CellArray(registered, time, dbm, level) {
    override val identity get() = mapOf("mcc" to mcc, "mnc" to mnc, "cid" to cid, "lac" to lac, "psc" to psc)
}

class CellArrayCDMA(registered: Boolean, time: Date, dbm: Int?, level: Int?,
                    val networkId: Int?, val systemId: Int?, val basestationId: Int?)
    : CellArray(registered, time, dbm, level) {
    override val identity get() = mapOf("network_id" to networkId, "system_id" to systemId, "basestation_id" to basestationId)
}

class CellArrayGSM(registered: Boolean, time: Date, dbm: Int?, level: Int?,
                   val mcc: Int?, val mnc: Int?, val cid: Int?, val lac: Int?)
    : CellArray(registered, time, dbm, level) {
    override val identity get() = mapOf("mcc" to mcc, "mnc" to mnc, "cid" to cid, "lac" to lac)
}

/**
 * A cell of another radio type (5G NR, TD-SCDMA ...), reported without identity.
 */
class CellArrayUnknown(registered: Boolean, time: Date) : CellArray(registered, time, null, null) {
    override val identity get() = emptyMap<String, Int?>()
}

/**
 * Writes a cell array's fields, its time as Unix time; cell arrays are only sent, never read.
 */
abstract class CellArrayJsonAdapter<T : CellArray>(moshi: Moshi) : JsonAdapter<T>() {
    private val timeAdapter = moshi.adapter<Date>(Date::class.java, UnixTime::class.java)

    override fun toJson(writer: JsonWriter, value: T?) {
        writer.jsonValue(value?.let {
            mapOf("registered" to it.registered, "time" to timeAdapter.toJsonValue(it.time),
                    "dbm" to it.dbm, "level" to it.level) + it.identity
        })
    }

    override fun fromJson(reader: JsonReader): T? {
        throw UnsupportedOperationException("Cell arrays are only written")
    }
}

class CellArrayLTEJsonAdapter(moshi: Moshi) : CellArrayJsonAdapter<CellArrayLTE>(moshi)
class CellArrayWCDMAJsonAdapter(moshi: Moshi) : CellArrayJsonAdapter<CellArrayWCDMA>(moshi)
class CellArrayCDMAJsonAdapter(moshi: Moshi) : CellArrayJsonAdapter<CellArrayCDMA>(moshi)
class CellArrayGSMJsonAdapter(moshi: Moshi) : CellArrayJsonAdapter<CellArrayGSM>(moshi)
class CellArrayUnknownJsonAdapter(moshi: Moshi) : CellArrayJsonAdapter<CellArrayUnknown>(moshi)
