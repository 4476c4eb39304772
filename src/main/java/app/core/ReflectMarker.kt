/*
 * Runtime-retained Moshi qualifier, kept at runtime so Moshi can read it reflectively.
 */
package app.core

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class ReflectMarker
