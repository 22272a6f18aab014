package app.chat.tasks

import app.chat2.DownloadAttachmentJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Results keep input order. A failing transform cancels the others and rethrows.
 */
suspend fun ArrayList<Any>.mapItemsAsync(transform: DownloadAttachmentJob): List<Any> = coroutineScope {
    map { async { transform(it) } }.awaitAll()
}
