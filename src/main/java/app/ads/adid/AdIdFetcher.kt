/*
 * Reads the advertising id from Google Play services when called as a Callable, so it can run off
 * the main thread and turn a null id into an empty string.
 */
package app.ads.adid

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import java.io.IOException
import java.util.concurrent.Callable

internal class AdIdFetcher(private val context: Context) : Callable<String?> {
    /**
     * Unavailable Play services and I/O failures reach the caller unchanged; only a null id is
     * replaced.
     */
    @Throws(GooglePlayServicesNotAvailableException::class, IOException::class)
    override fun call(): String? {
        // A missing advertising id is reported as an empty string
        return AdvertisingIdClient.getAdvertisingIdInfo(context).id ?: ""
    }
}
