/*
 * Resolves the bytes for one key, taking them from bytesByKey or downloading them. It then makes
 * the shared PdfCache.pdfFile match those bytes and returns both. On a miss, two downloads run
 * side by side on the IO context. Each publishes its result into a cache map on the main context,
 * and fetch reads the result back from bytesByKey.
 */
package app.pdf

import app.chat.tasks.AndroidSystemApis
import app.chat.tasks.AppUtils
import files.DirectoryHolder
import java.io.FileOutputStream
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

internal class PdfCacheLoader(
    private val cache: PdfCache,
    private val key: String,
    private val fileName: String,
    private val url: String?,
    private val suffix: String,
    private val pdfName: String,
    private val pdfVersion: String?,
) {
    suspend fun load(): Pair<DirectoryHolder, ByteArray?> {
        val pdfFile = PdfCache.pdfFile
        // Bytes already in memory skip the network. If the fetch still yields nothing, the file is
        // returned with null bytes and the disk is left untouched.
        val bytes = cache.bytesByKey[key] ?: fetch().second
            ?: return pdfFile to null

        // Rewrite the cached file only when its contents differ.
        if (pdfFile.size.toInt() != bytes.size ||
            runCatching { pdfFile.file()?.readBytes()?.contentEquals(bytes) }.getOrNull() != true
        ) {
            // The directory is prepared and the old file reset before any write.
            PdfCache.pdfDir.prepare()
            pdfFile.reset()

            // Only a non-sandboxed file is written here. A sandboxed one gets an error log and no
            // write, so its contents may not match the returned bytes.
            if (!pdfFile.isSandboxed) {
                try {
                    FileOutputStream(pdfFile.file())
                        .use { it.write(bytes) }
                } catch (ignored: Exception) {
                    // Writing the cached file is best effort.
                }
            } else {
                app.helpers.AppUtils.logError(
                    logger = app.helpers.AppUtils.logger(),
                    className = "Acme CFile",
                    details = "File is null",
                    message = { "CFile is null" },
                )
            }
        }

        return pdfFile to bytes
    }

    private suspend fun fetch(): Pair<DirectoryHolder, ByteArray?> {
        return withContext(cache.ioDispatcher) {
            val bytesDeferred = async { downloadBytes() }
            val pdfDeferred = async { downloadPdf() }
            // Both downloads are awaited, so both maps are populated before the read below. Only
            // the first download's bytes are returned, while the second lands in pdfBytesByKey
            // alone.
            bytesDeferred.await()
            pdfDeferred.await()
            // The result comes from the map, not the deferred value, and is null when the first
            // download failed.
            PdfCache.pdfFile to cache.bytesByKey[key]
        }
    }

    private suspend fun downloadBytes(): ByteArray? {
        val request = AppUtils.buildDownloadUrl(
            fileName,
            key,
            url,
            false,
        )
        // This cast throws ClassCastException unless system implements AndroidSystemApis. A null
        // fetch returns early and leaves the map unchanged.
        val bytes = (cache.system as AndroidSystemApis).fetchBytes(request)
            ?: return null
        withContext(cache.mainDispatcher) {
            cache.bytesByKey[key] = bytes
        }
        return bytes
    }

    private suspend fun downloadPdf(): ByteArray? {
        val request = AppUtils.buildDownloadUrl(
            pdfName,
            suffix,
            pdfVersion,
            true,
        )
        val bytes = (cache.system as AndroidSystemApis).fetchBytes(request)
            ?: return null
        withContext(cache.mainDispatcher) {
            cache.pdfBytesByKey[key] = bytes
        }
        return bytes
    }
}
