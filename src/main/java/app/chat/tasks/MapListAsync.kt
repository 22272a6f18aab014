/*
 * Runs block concurrently on each element and returns after all finish; any failure cancels the
 * rest.
 */
package app.chat.tasks

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun <T> List<T>.mapListAsync(block: suspend (T) -> Unit): List<Unit> = coroutineScope {
    map { async { block(it) } }.awaitAll()
}
