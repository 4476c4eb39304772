/*
 * Runtime-retained Moshi qualifier that makes TimeUnitAdapterFactory read and write a TimeSpan as
 * whole days.
 */
package app.core

import com.squareup.moshi.JsonQualifier

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class Days
