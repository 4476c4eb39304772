/*
 * Serves as a startup hook: Android creates declared content providers as the app process starts,
 * and onCreate hands the context to the subclass's initialize. All data operations are no-ops
 * returning null or zero, and onCreate reports success even when context is null and initialize is
 * skipped.
 */
package app.core

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

/**
 * Content provider that only calls [initialize] with its context when created
 */
internal abstract class BaseInitProvider : ContentProvider() {

    override fun onCreate(): Boolean {
        context?.also { initialize(it) }
        return true
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun getType(uri: Uri): String? = null

    abstract fun initialize(context: Context)
}
