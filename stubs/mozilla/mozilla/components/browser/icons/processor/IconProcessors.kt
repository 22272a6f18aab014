// Stand-in for Mozilla Android Components browser-icons (mozilla.components.browser.icons.processor): steps run on a loaded icon (caching it, finding its colour).
package mozilla.components.browser.icons.processor

import android.content.Context
import android.graphics.Bitmap
import mozilla.components.browser.icons.Icon
import mozilla.components.browser.icons.IconRequest
import mozilla.components.browser.icons.utils.IconDiskCache
import mozilla.components.browser.icons.utils.IconMemoryCache
import mozilla.components.support.images.DesiredSize

interface IconProcessor {
    fun process(context: Context, request: IconRequest, resource: IconRequest.Resource?, icon: Icon, desiredSize: DesiredSize): Icon?
}

// Keeps loaded (not generated) icons in memory.
class MemoryIconProcessor(private val cache: IconMemoryCache) : IconProcessor {
    override fun process(context: Context, request: IconRequest, resource: IconRequest.Resource?, icon: Icon, desiredSize: DesiredSize): Icon {
        if (resource != null && icon.source != Icon.Source.GENERATOR && icon.source != Icon.Source.MEMORY) {
            cache.put(request, resource, icon)
        }
        return icon
    }
}

// Writes downloaded and inline icons of non-private requests to disk.
class DiskIconProcessor(private val cache: IconDiskCache) : IconProcessor {
    override fun process(context: Context, request: IconRequest, resource: IconRequest.Resource?, icon: Icon, desiredSize: DesiredSize): Icon {
        if (resource != null && !request.isPrivate && (icon.source == Icon.Source.DOWNLOAD || icon.source == Icon.Source.INLINE)) {
            cache.putIcon(context, resource, icon)
        }
        return icon
    }
}

// Gives the icon its average colour when it has none.
class ColorProcessor : IconProcessor {
    override fun process(context: Context, request: IconRequest, resource: IconRequest.Resource?, icon: Icon, desiredSize: DesiredSize): Icon {
        if (icon.color != null) return icon
        val pixel = Bitmap.createScaledBitmap(icon.bitmap, 1, 1, true).getPixel(0, 0)
        return icon.copy(color = pixel)
    }
}
