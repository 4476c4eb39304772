package co.brimevio.plus.messages.common

import com.squareup.moshi.Json

/**
 * The details of one installed application
 *
 * @param name The application's name
 * @param usage How much the application has been used
 * @param version The version name, if the package has one
 * @param versionCode The version code
 * @param firstInstall When the application was first installed, in epoch milliseconds
 * @param lastUpdate When the application was last updated, in epoch milliseconds
 * @param systemApp Whether the application is part of the system image
 * @param hidden Whether the application has no launcher entry
 */
data class ApplicationDetail(
        @Json(name = "name") val name: String,
        @Json(name = "usage") val usage: Long,
        @Json(name = "version") val version: String?,
        @Json(name = "version_code") val versionCode: Long,
        @Json(name = "first_install") val firstInstall: Long,
        @Json(name = "last_update") val lastUpdate: Long,
        @Json(name = "system_app") val systemApp: Boolean,
        @Json(name = "hidden") val hidden: Boolean
)
