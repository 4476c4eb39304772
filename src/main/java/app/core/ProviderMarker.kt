/*
 * Runtime-retained Moshi qualifier that selects adapters registered for this same annotation.
 */
package app.core

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class ProviderMarker
