package platform

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/** Runs [action] on every element concurrently and returns when all have finished. */
suspend fun <T> Iterable<T>.forEachParallel(action: suspend (T) -> Unit) {
    coroutineScope {
        map { async { action(it) } }.awaitAll()
    }
}
