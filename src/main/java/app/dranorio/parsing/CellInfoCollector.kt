package app.dranorio.parsing

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.SystemClock
import android.telephony.CellInfo
import android.telephony.CellInfoCdma
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoWcdma
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import app.messaging.AppManifest
import app.messaging2.AbstractUpstreamMessage
import co.brimevio.plus.dranorio.messages.upstream.CellArray
import co.brimevio.plus.dranorio.messages.upstream.CellArrayCDMA
import co.brimevio.plus.dranorio.messages.upstream.CellArrayGSM
import co.brimevio.plus.dranorio.messages.upstream.CellArrayLTE
import co.brimevio.plus.dranorio.messages.upstream.CellArrayUnknown
import co.brimevio.plus.dranorio.messages.upstream.CellArrayWCDMA
import co.brimevio.plus.dranorio.messages.upstream.CellInfoMessage
import io.reactivex.Observable
import java.util.Date

/**
 * The cell-tower collector: one CellInfoMessage with every cell the telephony service sees. It
 * gives nothing without telephony, without the fine location permission, with location collection
 * turned off in the manifest, or when no cell is seen.
 */
class CellInfoCollector(val context: Context, val telephonyManager: TelephonyManager?, val appManifest: AppManifest) {

    @SuppressLint("MissingPermission")
    fun collect(): Observable<out AbstractUpstreamMessage> = Observable.defer {
        val allowed = appManifest.locationCollectionEnabled && ContextCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        val cells = if (allowed) telephonyManager?.allCellInfo.orEmpty().map(::toCellArray) else emptyList()
        if (cells.isEmpty()) Observable.empty() else Observable.just(CellInfoMessage(cells))
    }

    @Suppress("DEPRECATION")
    private fun toCellArray(info: CellInfo): CellArray {
        // The cell's timestamp counts nanoseconds since boot.
        val time = Date(System.currentTimeMillis() - (SystemClock.elapsedRealtimeNanos() - info.timeStamp) / 1_000_000)
        return when (info) {
            is CellInfoLte -> info.cellIdentity.run {
                CellArrayLTE(info.isRegistered, time, info.cellSignalStrength.dbm, info.cellSignalStrength.level,
                        known(mcc), known(mnc), known(ci), known(pci), known(tac))
            }
            is CellInfoWcdma -> info.cellIdentity.run {
                CellArrayWCDMA(info.isRegistered, time, info.cellSignalStrength.dbm, info.cellSignalStrength.level,
                        known(mcc), known(mnc), known(cid), known(lac), known(psc))
            }
            is CellInfoCdma -> info.cellIdentity.run {
                CellArrayCDMA(info.isRegistered, time, info.cellSignalStrength.dbm, info.cellSignalStrength.level,
                        known(networkId), known(systemId), known(basestationId))
            }
            is CellInfoGsm -> info.cellIdentity.run {
                CellArrayGSM(info.isRegistered, time, info.cellSignalStrength.dbm, info.cellSignalStrength.level,
                        known(mcc), known(mnc), known(cid), known(lac))
            }
            else -> CellArrayUnknown(info.isRegistered, time)
        }
    }

    /**
     * Telephony marks a field it does not know with Int.MAX_VALUE.
     */
    private fun known(value: Int) = value.takeIf { it != Int.MAX_VALUE }
}
