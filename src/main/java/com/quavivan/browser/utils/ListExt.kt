package com.quavivan.browser.utils

/**
 * The elements matching [predicate], each paired with its index in this list, in list order.
 * For example, [a, b, c] with a predicate matching b and c gives [(1, b), (2, c)].
 */
fun <T> List<T>.filterStoringIndex(predicate: (T) -> Boolean): List<Pair<Int, T>> =
    withIndex().filter { predicate(it.value) }.map { it.index to it.value }

/**
 * Copies of [lists], in the same order, in which every element matching [predicate] is replaced
 * by [replace]'s result, or dropped where that is null.
 */
fun <T> findInListsAndReplace(
    lists: List<List<T>>,
    predicate: (T) -> Boolean,
    replace: (T) -> T?,
): List<List<T>> = lists.map { list ->
    list.mapNotNull { if (predicate(it)) replace(it) else it }
}
