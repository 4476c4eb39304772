package app.context

import android.content.Context

/**
 * Holds an Android context for passing around as one object.
 */
class ContextHolder(val context: Context)
