package app.pdf

import Z.w_2
import files.DirectoryHolder
import files.FilesDirectory
import files.createDirectoryHolder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import system.ChatRepository
import v8.D_2

internal class PdfCache(
    internal val system: ChatRepository,
) : PdfProvider {
    companion object {
        internal val pdfDir = createDirectoryHolder("pdfs", FilesDirectory.ROOT)
        /**
         * The file sits beside pdfDir; sandboxed holders resolve through externalDir, others
         * through the absolute path.
         */
        internal val pdfFile = DirectoryHolder(
            (if (pdfDir.isSandboxed) pdfDir.externalDir().path.orEmpty()
            else pdfDir.file().absolutePath) + "/ari.pdf",
            pdfDir.parentDir,
            true,
        )
    }

    internal val mainDispatcher: CoroutineContext =
        Dispatchers.Main + D_2.e()

    internal val ioDispatcher: CoroutineContext =
        Dispatchers.IO + D_2.e()

    /**
     * The loader writes both maps from mainDispatcher, never from the IO downloads directly.
     */
    internal val bytesByKey = w_2<String, ByteArray>()
    internal val pdfBytesByKey = w_2<String, ByteArray>()

}
