/*
 * Downloads, saves and shares an image given either as raw bytes or as a URL, using an injected
 * ChatRepository. downloadImage puts fetched bytes in downloadedImageContent, and save and share
 * then use those bytes in place of a URL source. saveEnabled and shareEnabled turn false while
 * their repository call runs and turn true again before the callback runs.
 */
package com.quavivan.chat.ui.viewmodel

import java.util.UUID
import di.DiHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.named.BytesSource
import app.named.Named
import app.named.UrlSource
import org.kodein.di.instance
import app.chat.tasks.PlatformBytes
import repository.ChatRepository

class ImageViewModel(
    private val system: ChatRepository = DiHolder.diDirect
        .instance(),
    override val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    override val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel(
    mainDispatcher,
    ioDispatcher
) {

    /**
     * Bytes pass through unchanged; a URL source is replaced by the last downloaded bytes if any
     * exist, otherwise it is returned as is.
     */
    private fun getDownloadedContentIfAvailable(content: Named): Named {
        return when (content) {
            is BytesSource -> content
            is UrlSource -> downloadedImageContent.value ?: content
        }
    }

    internal fun clearImageBitmap() {
        downloadedImageContent.value = null
    }

    internal fun downloadImage(content: Named) {
        scope.launch {
            downloadedImageContent.value = when (content) {
                is BytesSource -> content
                is UrlSource -> {
                    // A null fetch result leaves downloadedImageContent null, the same state
                    // clearImageBitmap leaves.
                    val bytes: ByteArray? = system.fetchBytes(content.url)
                    bytes?.let { BytesSource(PlatformBytes(it), content.name) }
                }
            }
        }
    }

    internal fun save(content: Named, onFinish: suspend (Boolean) -> Unit) {

        val downloadedContentIfAvailable = getDownloadedContentIfAvailable(content)

        // Set before launch, on the caller's thread, so the flag is already false when save
        // returns.
        saveEnabled.value = false
        scope.launch {

            // Each call passes a fresh random UUID as the name, so repeated saves of one image get
            // different names.
            val success = system.saveImage(
                downloadedContentIfAvailable,
                UUID.randomUUID().toString(),
                "image/png"
            )

            saveEnabled.value = true
            onFinish(success)
        }
    }

    internal fun share(content: Named, onFinish: suspend (Boolean) -> Unit) {

        val downloadedContentIfAvailable = getDownloadedContentIfAvailable(content)

        shareEnabled.value = false
        scope.launch {
            val success = system.shareImage(
                downloadedContentIfAvailable,
                UUID.randomUUID().toString(),
                "image/png"
            )

            shareEnabled.value = true
            onFinish(success)
        }
    }

    /**
     * Null until a download yields bytes, and reset to null by clearImageBitmap.
     */
    val downloadedImageContent = MutableStateFlow<BytesSource?>(null)

    val saveEnabled = MutableStateFlow(true)
    val shareEnabled = MutableStateFlow(true)
}
