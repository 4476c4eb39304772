package app.ui.click

class ClickThrottle {

    private var lastClickTime = 0L

    /**
     * Returns a time that advances only when more than 1000 ms have passed since the last accepted
     * click. Two calls 400 ms apart give the same value, so callers can compare results to detect
     * repeated taps.
     */
    fun currentThrottledTime(): Long {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime > 1000)
            lastClickTime = currentTime
        return lastClickTime
    }
}
