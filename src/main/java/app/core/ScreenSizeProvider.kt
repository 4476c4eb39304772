package app.core

import android.content.Context
import android.graphics.Point

class ScreenSizeProvider(private val context: Context) {
    fun getScreenSize(): Point {
        val size = Point()
        val metrics = context.resources.displayMetrics
        // Point's set operator: width goes to x and height to y.
        size[metrics.widthPixels] = metrics.heightPixels
        return size
    }
}
