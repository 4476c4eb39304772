package app.ads.adid

import android.content.Context
import android.os.SystemClock
import android.util.Log
import g.g.a.b.a.a.a
import g.g.a.b.a.a.c_2
import g.g.a.b.d.g_2
import java.io.IOException
import java.util.concurrent.Callable

internal class AdIdFetcher(private val context: Context) : Callable<String?> {
    @Throws(g_2::class, IOException::class)
    override fun call(): String? {
        val enabled: Boolean
        val pingRatio: Float
        var handleAdIdFromShellExperiment = ""
        val flags = c_2(context)
        val enabled2 = flags.a("gads:ad_id_app_context:enabled")
        // Ping ratio defaults to zero when preferences are absent or unreadable.
        var ratio =
            0.0f
        try {
            val prefs = flags.a
            if (prefs != null) {
                ratio =
                    prefs.getFloat("gads:ad_id_app_context:ping_ratio", 0.0f)
            }
        } catch (e: Throwable) {
            Log.w("GmscoreFlag", "Error while reading from SharedPreferences ", e)
        }
        // Experiment id stays empty if the preferences lookup fails.
        var experimentId = ""
        try {
            val prefs2 = flags.a
            if (prefs2 != null) {
                experimentId = prefs2.getString("gads:ad_id_use_shared_preference:experiment_id", "")
            }
        } catch (th: Throwable) {
            Log.w("GmscoreFlag", "Error while reading from SharedPreferences ", th)
        }
        val forPersistentService =
            flags.a("gads:ad_id_use_persistent_service:enabled")
        var length: Long = 0
        // The -1 argument is passed through unchanged; its meaning is not shown here.
        val client = a(context, -1, enabled2, forPersistentService)
        return try {
            pingRatio = ratio
            enabled = enabled2
            // Elapsed time around the fetch is measured with the monotonic clock, so wall-clock
            // changes cannot skew it.
            val elapsedRealtime = SystemClock.elapsedRealtime()
            client.f(false)
            val byServiceImplPersistentService = client.b()
            val elapsedRealtime2 = SystemClock.elapsedRealtime()
            length = elapsedRealtime2 - elapsedRealtime
            // Reports success with the measured latency, e.g. 1200 ms minus 1150 ms gives 50.
            client.g(
                byServiceImplPersistentService,
                enabled,
                pingRatio,
                length,
                experimentId,
                null
            )
            // A missing advertising id is reported as an empty string
            handleAdIdFromShellExperiment = byServiceImplPersistentService.a ?: ""
            handleAdIdFromShellExperiment
        } catch (th2: Throwable) {
            // On failure the latency is reported as -1 and the throwable is passed along before
            // rethrowing.
            client.g(
                null,
                enabled2,
                ratio,
                -1,
                experimentId,
                th2
            )
            throw th2
        } finally {
            // Runs on both paths so the client is always released.
            client.a()
        }
    }
}
