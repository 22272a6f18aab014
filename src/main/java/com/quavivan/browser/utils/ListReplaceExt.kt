package com.quavivan.browser.utils

/**
 * This list with every element matching [predicate] replaced by [transform]'s result, paired with
 * whether any element actually changed.
 */
fun <T> List<T>.notifyingFindAndReplace(predicate: T.() -> Boolean, transform: T.() -> T): Pair<List<T>, Boolean> {
    var changed = false
    val result = map { item ->
        if (item.predicate()) {
            item.transform().also { if (it != item) changed = true }
        } else {
            item
        }
    }
    return result to changed
}

/**
 * This list with its first element matching [predicate] moved to the front; the others keep their
 * order. Unchanged when nothing matches.
 */
fun <T> List<T>.moveFirstToFront(predicate: (T) -> Boolean): List<T> {
    val index = indexOfFirst(predicate)
    if (index <= 0) return this
    return listOf(this[index]) + (subList(0, index) + subList(index + 1, size))
}
