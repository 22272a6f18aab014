/*
 * Loads a drawable as an ImageVector decoded at the given density. It shares the path-keyed load
 * cache through imageLoadCoroutine and unwraps the VectorHolder.
 */
package app.resources

import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.coroutineScope
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.decodeToImageVector

@OptIn(ExperimentalResourceApi::class)
public suspend fun vectorLoadCoroutine(resource: DrawableKey, density: Density): ImageVector {
    val path: String = DrawableResources.drawablePath(resource)
    return coroutineScope {
        // The cache key is the path alone, so every caller gets the vector decoded at the density
        // of the first load of that path.
        imageLoadCoroutine<VectorHolder>(path) { bytes ->
            VectorHolder(bytes.decodeToImageVector(density))
        }
    }.vector
}
