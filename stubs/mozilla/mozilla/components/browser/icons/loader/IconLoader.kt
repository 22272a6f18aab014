// Stand-in for Mozilla Android Components browser-icons (mozilla.components.browser.icons.loader): the loaders that get an icon file's image (from the caches, the network or a data: URI).
package mozilla.components.browser.icons.loader

import android.content.Context
import android.graphics.Bitmap
import android.util.Base64
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import mozilla.components.browser.icons.Icon
import mozilla.components.browser.icons.IconRequest
import mozilla.components.browser.icons.utils.IconDiskCache
import mozilla.components.browser.icons.utils.IconMemoryCache
import mozilla.components.concept.fetch.Client
import mozilla.components.concept.fetch.Request

interface IconLoader {
    fun load(context: Context, request: IconRequest, resource: IconRequest.Resource): Result

    sealed class Result {
        object NoResult : Result()
        data class BitmapResult(val bitmap: Bitmap, val source: Icon.Source) : Result()
        class BytesResult(val bytes: ByteArray, val source: Icon.Source) : Result()
    }
}

class MemoryIconLoader(private val cache: IconMemoryCache) : IconLoader {
    override fun load(context: Context, request: IconRequest, resource: IconRequest.Resource) =
        cache.getIconBitmap(resource)?.let { IconLoader.Result.BitmapResult(it, Icon.Source.MEMORY) } ?: IconLoader.Result.NoResult
}

class DiskIconLoader(private val cache: IconDiskCache) : IconLoader {
    override fun load(context: Context, request: IconRequest, resource: IconRequest.Resource) =
        cache.getIconBitmap(context, resource)?.let { IconLoader.Result.BitmapResult(it, Icon.Source.DISK) } ?: IconLoader.Result.NoResult
}

// Downloads http(s) icon files; private requests are not loaded over the network.
open class HttpIconLoader(private val httpClient: Client) : IconLoader {
    override fun load(context: Context, request: IconRequest, resource: IconRequest.Resource): IconLoader.Result {
        // Private requests get no result here, whereas the library downloads them as private
        // requests; failed URLs are not remembered either, so every call tries the network again.
        if (request.isPrivate || !(resource.url.startsWith("http://") || resource.url.startsWith("https://"))) {
            return IconLoader.Result.NoResult
        }
        return try {
            // The request carries only the URL: no connect or read timeout, redirect policy or
            // private flag is set here, unlike the library's loader.
            httpClient.fetch(Request(resource.url)).use { response ->
                if (response.status in 200..299) {
                    IconLoader.Result.BytesResult(response.body.useStream { it.readBytes() }, Icon.Source.DOWNLOAD)
                } else {
                    IconLoader.Result.NoResult
                }
            }
        } catch (e: IOException) {
            IconLoader.Result.NoResult
        }
    }
}

// Downloads in the background and hands the result to [loadCallback]; the load itself returns
// no result at once.
class NonBlockingHttpIconLoader(
    httpClient: Client,
    private val loadCallback: (IconRequest, IconRequest.Resource, IconLoader.Result) -> Unit,
) : HttpIconLoader(httpClient) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun load(context: Context, request: IconRequest, resource: IconRequest.Resource): IconLoader.Result {
        scope.launch { loadCallback(request, resource, super.load(context, request, resource)) }
        return IconLoader.Result.NoResult
    }
}

// Reads base64 data: URIs.
class DataUriIconLoader : IconLoader {
    override fun load(context: Context, request: IconRequest, resource: IconRequest.Resource): IconLoader.Result {
        val url = resource.url
        if (!url.startsWith("data:") || !url.contains(";base64,")) return IconLoader.Result.NoResult
        return try {
            IconLoader.Result.BytesResult(Base64.decode(url.substringAfter(";base64,"), Base64.DEFAULT), Icon.Source.INLINE)
        } catch (e: IllegalArgumentException) {
            IconLoader.Result.NoResult
        }
    }
}
