/*
 * Holds the shared drawable load cache and its lock, builds resource paths, and exposes a
 * composable that turns a DrawableResource into an ImageVector. loadResource maps the resource to
 * a DrawableKey through IconCatalog and remembers a suspend loader over vectorLoadCoroutine. It
 * then passes both to ModelRefs.rememberLoadState.
 */
package app.resources

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import app.chat.tasks.AppException
import app.chat.tasks.ModelRefs
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.sync.Mutex
import org.jetbrains.compose.resources.DrawableResource

public object DrawableResources {
    /**
     * Maps each resource path to its Deferred load result; imageLoadCoroutine reads and writes it
     * while holding loadMutex.
     */
    public val resourceCache: MutableMap<String, Deferred<Any?>> = LinkedHashMap()

    public val loadMutex: Mutex = Mutex()

    public fun drawablePath(key: DrawableKey): String = "drawable/" +
        "${key.name}.${key.extension}"

    @Composable
    public fun loadResource(resource: DrawableResource): ImageVector {
        val density = LocalDensity.current
        val key: DrawableKey = remember(resource) {
            // A resource with no IconCatalog entry throws AppException during composition.
            IconCatalog.icons[resource] ?: throw AppException(resource)

        }
        // The loader is remembered on both key and density, so a density change builds a new
        // loader.
        val keystoreException: suspend () -> ImageVector = remember(key, density) {
            suspend { vectorLoadCoroutine(key, density) }
        }
        return ModelRefs.rememberLoadState(resource, keystoreException).value
    }
}
