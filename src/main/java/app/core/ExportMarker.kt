/*
 * Runtime-retained Moshi qualifier annotation for telling adapters of one type apart.
 */
package app.core

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class ExportMarker
