/*
 * Returns the display's pixel width and height from the context's resource display metrics, as a
 * new Point.
 */
package app.core

import android.content.Context
import android.graphics.Point

class ScreenSizeProvider(private val context: Context) {
    fun getScreenSize(): Point {
        val size = Point()
        val metrics = context.resources.displayMetrics
        size.set(metrics.widthPixels, metrics.heightPixels)
        return size
    }
}
