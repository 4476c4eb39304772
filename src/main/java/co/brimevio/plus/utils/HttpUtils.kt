package co.brimevio.plus.utils

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Blocking HTTP calls of the SDK; run them off the main thread.
 */
class HttpUtils {
    /**
     * GETs the url and gives the body; a status outside 2xx throws an IOException.
     */
    fun request(url: String): String = get(url) { body -> body.bufferedReader().use { it.readText() } }

    /**
     * GETs the url into file, as request does.
     */
    fun download(url: String, file: File) = get(url) { body -> file.outputStream().use { body.copyTo(it) } }

    private fun <T> get(url: String, read: (InputStream) -> T): T {
        val connection = URL(url).openConnection() as HttpURLConnection
        try {
            // Connect and read each time out after 15 s with a SocketTimeoutException, which is an
            // IOException.
            connection.connectTimeout = TIMEOUT_MILLIS
            connection.readTimeout = TIMEOUT_MILLIS
            // Reading the status sends the request and waits for the reply's status line.
            val code = connection.responseCode
            if (code !in 200..299) throw IOException("HTTP $code from $url")
            // The body is read through the callback before the finally block disconnects.
            return read(connection.inputStream)
        } finally {
            connection.disconnect()
        }
    }

    private companion object {
        const val TIMEOUT_MILLIS = 15000
    }
}
