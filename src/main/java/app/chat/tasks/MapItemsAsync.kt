/*
 * Transforms every element concurrently and keeps list order; any failure cancels the others and
 * is rethrown.
 */
package app.chat.tasks

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

suspend fun <T, R> List<T>.mapItemsAsync(transform: suspend (T) -> R): List<R> = coroutineScope {
    map { async { transform(it) } }.awaitAll()
}
