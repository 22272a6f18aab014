/*
 * Keeps downloaded bytes per key in two Compose snapshot maps and points to one shared PDF file on
 * disk. Each loadPdf call builds a fresh PdfCacheLoader and runs it. The arguments are passed by
 * position, so filename becomes the loader's cache key.
 */
package app.pdf

import androidx.compose.runtime.snapshots.SnapshotStateMap
import files.DirectoryHolder
import files.FilesDirectory
import files.createDirectoryHolder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import repository.ChatRepository
import kotlinx.coroutines.SupervisorJob

class PdfCache(
    internal val system: ChatRepository,
) : PdfLoader {
    companion object {
        internal val pdfDir = createDirectoryHolder("pdfs", FilesDirectory.ROOT)
        /**
         * Every key shares this single file, so each load with different bytes overwrites it. In
         * sandboxed mode the path is built from the external directory, and from the absolute path
         * otherwise.
         */
        internal val pdfFile = DirectoryHolder(
            (if (pdfDir.isSandboxed) pdfDir.externalDir().path.orEmpty()
            else pdfDir.file().absolutePath) + "/ari.pdf",
            pdfDir.parentDir,
            true,
        )
    }

    /**
     * SupervisorJob keeps one failed child from cancelling the others started on the same context.
     */
    internal val mainDispatcher: CoroutineContext =
        Dispatchers.Main + SupervisorJob()

    internal val ioDispatcher: CoroutineContext =
        Dispatchers.IO + SupervisorJob()

    /**
     * The loader writes both maps only on mainDispatcher. This map holds the first download and
     * pdfBytesByKey holds the second.
     */
    internal val bytesByKey = SnapshotStateMap<String, ByteArray>()
    internal val pdfBytesByKey = SnapshotStateMap<String, ByteArray>()

    /** The file and its bytes; thumbnail* name the image fetched beside it. */
    internal suspend fun loadPdf(
        filename: String,
        userFilename: String,
        storageAccountType: String?,
        thumbnailFilename: String,
        thumbnailUserFilename: String,
        thumbnailStorageAccountType: String?,
    ): Pair<DirectoryHolder, ByteArray?> = PdfCacheLoader(
        this, filename, userFilename, storageAccountType,
        thumbnailFilename, thumbnailUserFilename, thumbnailStorageAccountType,
    ).load()
}
