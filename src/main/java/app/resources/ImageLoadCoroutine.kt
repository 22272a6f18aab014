/*
 * Shares one byte read and decode per resource path through the Deferred map in DrawableResources,
 * with loadMutex guarding lookup and insertion.
 */
package app.resources

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.withLock
import org.jetbrains.compose.resources.ExperimentalResourceApi
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.readResourceBytes

// One lazily started load per path; concurrent callers await the same Deferred.
@OptIn(ExperimentalResourceApi::class, InternalResourceApi::class)
public suspend fun <T> CoroutineScope.imageLoadCoroutine(cacheKey: String, loader: (ByteArray) -> T): T {
    // The lock covers only finding or creating the Deferred, not the read itself, so a slow load
    // does not hold up other paths.
    val deferred: Deferred<T> = DrawableResources.loadMutex.withLock {
        val deferred: Deferred<T>? = DrawableResources.resourceCache[cacheKey] as? Deferred<T>
        deferred
            ?: async(start = CoroutineStart.LAZY) { loader(readResourceBytes(cacheKey)) }
                .also { DrawableResources.resourceCache[cacheKey] = it }

    }
    // The first await starts the lazy job. Any failure is rethrown to every awaiter, and the
    // failed Deferred stays in the map.
    return deferred.await()
}
