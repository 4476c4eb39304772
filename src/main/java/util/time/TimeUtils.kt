package util.time

import app.core.TimeSpan
import java.util.concurrent.TimeUnit

object TimeUtils {
    /**
     * The Int is widened to Long, e.g. millis(1500) spans 1.5 seconds.
     */
    fun millis(amount: Int) = TimeSpan(amount.toLong(), TimeUnit.MILLISECONDS)
}
