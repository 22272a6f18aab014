/*
 * Loads a drawable as an ImageBitmap. It turns the key into a path, runs the shared cached load
 * under coroutineScope, and unwraps the resulting BitmapHolder.
 */
package app.resources

import androidx.compose.ui.graphics.ImageBitmap
import kotlinx.coroutines.coroutineScope
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.decodeToImageBitmap

@OptIn(ExperimentalResourceApi::class)
public suspend fun bitmapLoadCoroutine(resource: DrawableKey): ImageBitmap {
    // For example, DrawableKey("logo", "png") gives "drawable/logo.png", which is also the cache
    // key.
    val path: String = DrawableResources.drawablePath(resource)
    return coroutineScope {
        imageLoadCoroutine<BitmapHolder>(path) { bytes ->
            BitmapHolder(bytes.decodeToImageBitmap())
        }
    }.bitmap
}
