// Stand-in for Mozilla Android Components browser-thumbnails (mozilla.components.browser.thumbnails.storage): tab thumbnails kept as files in the cache folder.
package mozilla.components.browser.thumbnails.storage

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import mozilla.components.concept.base.images.ImageLoadRequest
import java.io.File

// Keeps one PNG per tab id under cacheDir/thumbnails; loads decode it, scaled down to about the
// requested size.
class ThumbnailStorage(context: Context) {
    private val dir = File(context.cacheDir, "thumbnails")
    private val scope = CoroutineScope(Dispatchers.IO)

    private fun file(id: String) = File(dir, "$id.png")

    fun loadThumbnail(request: ImageLoadRequest): Deferred<Bitmap?> = scope.async {
        val file = file(request.id)
        if (!file.exists()) return@async null
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.path, bounds)
        var sample = 1
        while (request.size > 0 && maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= request.size) sample *= 2
        BitmapFactory.decodeFile(file.path, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    fun saveThumbnail(id: String, bitmap: Bitmap) = scope.launch {
        dir.mkdirs()
        file(id).outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    fun deleteThumbnail(id: String) = scope.launch { file(id).delete() }

    fun clearThumbnails() = scope.launch { dir.deleteRecursively() }
}
