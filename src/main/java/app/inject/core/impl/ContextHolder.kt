/*
 * Wraps an Android Context in a class with no other members.
 */
package app.inject.core.impl

import android.content.Context

class ContextHolder(val context: Context) {

}
