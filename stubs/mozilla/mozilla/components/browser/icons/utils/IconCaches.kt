// Stand-in for Mozilla Android Components browser-icons (mozilla.components.browser.icons.utils): the icon caches; in memory (by page URL and by icon file URL) and on disk (PNG files in the app's cache directory).
package mozilla.components.browser.icons.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import java.io.File
import mozilla.components.browser.icons.Icon
import mozilla.components.browser.icons.IconRequest

class IconMemoryCache {
    private val resources = LruCache<String, List<IconRequest.Resource>>(100)
    private val icons = LruCache<String, Bitmap>(50)

    fun getResources(request: IconRequest): List<IconRequest.Resource> = resources.get(request.url).orEmpty()

    fun getIconBitmap(resource: IconRequest.Resource): Bitmap? = icons.get(resource.url)

    fun put(request: IconRequest, resource: IconRequest.Resource, icon: Icon) {
        if (request.resources.isNotEmpty()) resources.put(request.url, request.resources)
        icons.put(resource.url, icon.bitmap)
    }
}

class IconDiskCache {
    private fun file(context: Context, key: String) =
        File(File(context.cacheDir, "mozac_browser_icons").apply { mkdirs() }, key.hashCode().toUInt().toString(16) + ".png")

    fun getIconBitmap(context: Context, resource: IconRequest.Resource): Bitmap? =
        file(context, resource.url).takeIf { it.exists() }?.let { BitmapFactory.decodeFile(it.path) }

    fun putIcon(context: Context, resource: IconRequest.Resource, icon: Icon) {
        file(context, resource.url).outputStream().use { icon.bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
