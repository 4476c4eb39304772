package co.brimevio.plus.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.util.UUID

/**
 * Downloads the images and sounds that notifications name into the cache, once per URL.
 */
class FileDownloader(private val context: Context, private val httpUtils: HttpUtils) {

    /**
     * Gives the file at url as an image, null when it is not one; a failed download throws.
     */
    fun download(url: String): Bitmap? = BitmapFactory.decodeFile(fetch(url).path)

    /**
     * A null url gives null without a download.
     */
    fun loadBitmap(url: String?): Bitmap? = url?.let { download(it) }

    /**
     * The local path of url's file if it was downloaded, else null.
     */
    fun getDownloadedFilePath(url: String): String? = fileOf(url).takeIf { it.exists() }?.path

    /**
     * A name-based UUID of the URL's UTF-8 bytes gives the same file name for the same URL in
     * every run.
     */
    private fun fileOf(url: String) =
            File(File(context.cacheDir, "brimevio_downloads"), UUID.nameUUIDFromBytes(url.toByteArray()).toString())

    private fun fetch(url: String): File {
        val file = fileOf(url)
        if (!file.exists()) {
            file.parentFile?.mkdirs()
            // Written aside first, so a broken download leaves no file behind.
            val part = File(file.path + ".part")
            try {
                httpUtils.download(url, part)
            } catch (e: Exception) {
                part.delete()
                throw e
            }
            // Until this rename the file does not exist, so a later call downloads it again.
            part.renameTo(file)
        }
        return file
    }
}
