package co.brimevio.plus

import androidx.work.BackoffPolicy
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.util.Locale

/**
 * Reads and writes a WorkManager [BackoffPolicy] as its lower-case name, "exponential" or "linear".
 */
class BackoffPolicyAdapter {
    /**
     * Locale.ROOT keeps the case mapping the same in every locale.
     */
    @ToJson
    fun toJson(policy: BackoffPolicy): String = policy.name.lowercase(Locale.ROOT)

    /**
     * An unknown name makes valueOf throw IllegalArgumentException.
     */
    @FromJson
    fun fromJson(name: String): BackoffPolicy = BackoffPolicy.valueOf(name.uppercase(Locale.ROOT))
}
