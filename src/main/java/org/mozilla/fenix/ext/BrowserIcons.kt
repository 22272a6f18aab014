package org.mozilla.fenix.ext

import android.content.Context
import android.widget.ImageView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import com.quavivan.browser.R
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mozilla.components.browser.icons.BrowserIcons
import mozilla.components.browser.icons.Icon
import mozilla.components.browser.icons.IconRequest
import mozilla.components.browser.icons.compose.IconLoaderScope
import mozilla.components.browser.icons.compose.IconLoaderState
import mozilla.components.browser.icons.decoder.ICOIconDecoder
import mozilla.components.browser.icons.generator.DefaultIconGenerator
import mozilla.components.browser.icons.loader.DataUriIconLoader
import mozilla.components.browser.icons.loader.DiskIconLoader
import mozilla.components.browser.icons.loader.HttpIconLoader
import mozilla.components.browser.icons.loader.IconLoader
import mozilla.components.browser.icons.loader.MemoryIconLoader
import mozilla.components.browser.icons.loader.NonBlockingHttpIconLoader
import mozilla.components.browser.icons.preparer.DiskIconPreparer
import mozilla.components.browser.icons.preparer.IconPreprarer
import mozilla.components.browser.icons.preparer.MemoryIconPreparer
import mozilla.components.browser.icons.preparer.TippyTopIconPreparer
import mozilla.components.browser.icons.processor.ColorProcessor
import mozilla.components.browser.icons.processor.DiskIconProcessor
import mozilla.components.browser.icons.processor.IconProcessor
import mozilla.components.browser.icons.processor.MemoryIconProcessor
import mozilla.components.browser.icons.utils.IconDiskCache
import mozilla.components.browser.icons.utils.IconMemoryCache
import mozilla.components.concept.fetch.Client
import mozilla.components.support.images.DesiredSize
import mozilla.components.support.images.decoder.AndroidImageDecoder
import mozilla.components.support.images.decoder.ImageDecoder

internal val containerTypes = listOf(
    "image/vnd.microsoft.icon",
    "image/ico",
    "image/icon",
    "image/x-icon",
    "text/ico",
    "application/ico",
)

@Suppress("LongParameterList")
@Composable
fun ColoredIconLoader(
    context: Context,
    url: String,
    size: IconRequest.Size = IconRequest.Size.DEFAULT,
    isPrivate: Boolean = false,
    content: @Composable IconLoaderScope.() -> Unit,
) {
    val request = IconRequest(url = url, size = size, isPrivate = isPrivate)
    // A new scope per request means the state from a previous URL is not shown for a new one.
    val scope = remember(request) { InternalIconLoaderScope() }
    LaunchedEffect(key1 = request) {
        val scopeState = scope.state
        // loadIconWithColor blocks on disk and network access, so it must stay off the main
        // thread.
        val response = withContext(Dispatchers.IO) {
            context.components.core.coloredIconLoader.loadIconWithColor(request)
        }
        scopeState.value = IconLoaderState.Icon(
            response.bitmap.asImageBitmap().let(::BitmapPainter),
            response.color,
            response.source,
            response.maskable,
        )
    }
    content(scope)
}

@Composable
fun IconLoaderScope.Placeholder(content: @Composable () -> Unit) {
    WithInternalState { scopeState ->
        if (scopeState.state.value is IconLoaderState.Loading) {
            content()
        }
    }
}

@Composable
fun IconLoaderScope.WithIcon(content: @Composable (IconLoaderState.Icon) -> Unit) {
    WithInternalState { scopeState ->
        (scopeState.state.value as? IconLoaderState.Icon)?.let { content(it) }
    }
}

@Composable
internal fun IconLoaderScope.WithInternalState(
    content: @Composable (InternalIconLoaderScope) -> Unit,
) {
    // The cast holds only for scopes created by ColoredIconLoader; any other IconLoaderScope
    // throws ClassCastException.
    content(this as InternalIconLoaderScope)
}

// Largest of the smaller edges of the resource's sizes, or 0 if it has none.
private val IconRequest.Resource.maxSize: Int
    get() = sizes.asSequence().map { size -> min(size.width, size.height) }.maxOrNull() ?: 0

// Score used to rank resource types.
private fun IconRequest.Resource.Type.rank(): Int = when (this) {
    // Higher is better: TIPPY_TOP (25) outranks MANIFEST_ICON (20), APPLE_TOUCH_ICON (15) and
    // FAVICON (10).
    IconRequest.Resource.Type.FAVICON -> 10
    IconRequest.Resource.Type.APPLE_TOUCH_ICON -> 15
    IconRequest.Resource.Type.FLUID_ICON -> 5
    IconRequest.Resource.Type.IMAGE_SRC -> 6
    IconRequest.Resource.Type.OPENGRAPH -> 4
    IconRequest.Resource.Type.TWITTER -> 3
    IconRequest.Resource.Type.MICROSOFT_TILE -> 2
    IconRequest.Resource.Type.TIPPY_TOP -> 25
    IconRequest.Resource.Type.MANIFEST_ICON -> 20
}

// Orders the resources to try: better-ranked types first, then the larger declared size.
private object IconResourceComparator : Comparator<IconRequest.Resource> {
    override fun compare(a: IconRequest.Resource, b: IconRequest.Resource): Int =
        compareValuesBy(b, a, { it.type.rank() }, { it.maxSize })
}

/**
 * Loads an icon for a request, with the colour of the icon worked out.
 */
interface ColoredIconLoader {
    fun loadIconWithColor(initialRequest: IconRequest): Icon
}

// The scope ColoredIconLoader hands its content: the state of its one load.
internal class InternalIconLoaderScope : IconLoaderScope {
    val state = mutableStateOf<IconLoaderState>(IconLoaderState.Loading)
}

/**
 * This approach loads the icon in a background thread and attempts to set the icon in the desired
 * view on the main thread. This operation will be cancelled if the view is detached.
 *
 * If the icon is already in memory it will be set in the view synchronously.
 */
fun BrowserIcons.loadIntoView(view: ImageView, url: String) {
    // Uses a request with default size and privacy.
    loadIntoView(view, IconRequest(url))
}

internal fun getColoredIconLoader(
    context: Context,
    httpClient: Client,
): ColoredIconLoader = object : ColoredIconLoader {
    // The same cache instances are given to preparers, loaders and processors, so what the
    // processors store is what later requests find.
    private val sharedMemoryCache = IconMemoryCache()
    private val sharedDiskCache = IconDiskCache()

    // Used for both the foreground and the background path so both decode within the same bounds.
    private val MAXIMUM_SCALE_FACTOR = 2.0f

    // Read once when the loader is created; later configuration changes are not picked up.
    private val minimumSize =
        context.resources.getDimensionPixelSize(R.dimen.mozac_browser_icons_minimum_size)

    private val maximumSize =
        context.resources.getDimensionPixelSize(R.dimen.mozac_browser_icons_maximum_size)

    private val generator = DefaultIconGenerator()

    // Optional list of decoders. These get a chance to decode an icon resource if non of the
    // loaders could directly return a bitmap. The IconDecoders are called in order until one
    // returns a bitmap instead of null.
    private val decoders: List<ImageDecoder> = listOf(
        AndroidImageDecoder(),
        ICOIconDecoder(),
    )

    // List of processors. They are chained in order, each one getting the icon returned by the
    // previous one. Processing stops once a processor returns no icon.
    private val processors: List<IconProcessor> = listOf(
        MemoryIconProcessor(sharedMemoryCache),
        DiskIconProcessor(sharedDiskCache),
        ColorProcessor(),
    )

    private val backgroundHttpIconLoader = NonBlockingHttpIconLoader(httpClient) { request, resource, result ->
        val desiredSize = DesiredSize(
            target = context.resources.getDimensionPixelSize(request.size.dimen),
            min = minimumSize,
            max = maximumSize,
            maxScaleFactor = MAXIMUM_SCALE_FACTOR,
        )

        // A result no decoder can read is replaced by a generated icon, so the processors always
        // get a non-null icon.
        val icon: Icon = result.decodeIconLoaderResult(decoders, desiredSize)
            ?: generator.generate(context, request)

        process(context, processors, request, resource, icon, desiredSize)
    }

    override fun loadIconWithColor(initialRequest: IconRequest): Icon {
        // The size comes from the request before preparers run, so a preparer cannot change it.
        val target = context.resources.getDimensionPixelSize(initialRequest.size.dimen)

        val desiredSize = DesiredSize(
            target = target,
            min = minimumSize,
            max = maximumSize,
            maxScaleFactor = MAXIMUM_SCALE_FACTOR,
        )

        // List of preparers. These get a chance to optimize the loading process at the beginning.
        val preparers: List<IconPreprarer> = listOf(
            TippyTopIconPreparer(context.assets),
            MemoryIconPreparer(sharedMemoryCache),
            DiskIconPreparer(sharedDiskCache),
        )

        // Each preparer receives the request returned by the previous one, so their order matters.
        val request = preparers.fold(initialRequest) { currentRequest, preparer ->
            preparer.prepare(context, currentRequest)
        }

        // List of loaders that loading icon bitmaps from resources. Loaders will be called
        // in-order and for each URL (type of resource) one after the other until a loader can load
        // the icon.
        val loaders: List<IconLoader> = listOf(
            MemoryIconLoader(sharedMemoryCache),
            DiskIconLoader(sharedDiskCache),
            HttpIconLoader(httpClient),
            DataUriIconLoader(),
        )

        // Unless the request waits for the network, the HTTP loader is swapped for one that
        // fetches in the background.
        val replacedLoaders = loaders.map { loader ->
            if (loader is HttpIconLoader && !initialRequest.waitOnNetworkLoad) {
                // This loader runs decoding and the processors in its own callback, so the caches
                // can be filled after this call returns.
                backgroundHttpIconLoader
            } else {
                loader
            }
        }

        // Try to load a bitmap from any of the available resources. If we cannot find one,
        // generate an icon for the request.
        val resources = request.resources.asSequence().distinct().toMutableList()
        // The comparator sets which resource is tried first.
        resources.sortWith(IconResourceComparator)

        // Sequences are lazy, so resources after the first one that yields an icon are never
        // tried. Within one resource, the fold skips load once an earlier loader returned an icon,
        // and a result that no decoder can read counts as no icon.
        val resourceIcon = resources.asSequence()
            .map { resource ->
                replacedLoaders.fold<IconLoader, Icon?>(null) { result, loader ->
                    result ?: loader.load(context, request, resource)
                        .decodeIconLoaderResult(decoders, desiredSize)
                }?.let { icon -> Pair(icon, resource) }
            }
            .filterNotNull()
            .firstOrNull() ?: Pair(generator.generate(context, request), null)

        val processed = process(
            context,
            processors,
            request,
            resourceIcon.second,
            resourceIcon.first,
            desiredSize,
        )

        // A processor may return no icon; falling back to a generated icon means this never
        // returns null.
        return processed ?: generator.generate(context, request)
    }

    private fun IconLoader.Result.decodeIconLoaderResult(
        decoders: List<ImageDecoder>,
        desiredSize: DesiredSize,
    ): Icon? {
        return when (this) {
            // Null lets the fold move on to the next loader.
            IconLoader.Result.NoResult -> null

            is IconLoader.Result.BitmapResult -> Icon(bitmap, source = source)

            is IconLoader.Result.BytesResult ->
                decoders.asSequence()
                    .map { it.decode(bytes, desiredSize) }
                    .filterNotNull()
                    .firstOrNull()
                    ?.run { Icon(this, source = source) }
        }
    }

    // Once a processor returns null, later processors are skipped and null is returned; a null
    // icon passed in yields null.
    private fun process(
        context: Context,
        processors: List<IconProcessor>,
        request: IconRequest,
        resource: IconRequest.Resource?,
        icon: Icon?,
        desiredSize: DesiredSize,
    ): Icon? = processors.fold(icon) { result, processor ->
        result?.run { processor.process(context, request, resource, this, desiredSize) }
    }
}
