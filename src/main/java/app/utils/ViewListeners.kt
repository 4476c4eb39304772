package app.utils

import android.view.View

/**
 * The click listener set on this view, read from the view's listener info.
 */
fun View.getOnClickListener(): View.OnClickListener? {
    val info = View::class.java.getDeclaredField("mListenerInfo").apply { isAccessible = true }.get(this) ?: return null
    return info.javaClass.getDeclaredField("mOnClickListener").apply { isAccessible = true }.get(info) as View.OnClickListener?
}
