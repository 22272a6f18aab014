package com.quavivan.browser.utils

/**
 * The elements matching [predicate], each paired with its index in this list, in list order.
 * For example, [a, b, c] with a predicate matching b and c gives [(1, b), (2, c)].
 */
fun <T> List<T>.filterStoringIndex(predicate: (T) -> Boolean): List<Pair<Int, T>> =
    withIndex().filter { predicate(it.value) }.map { it.index to it.value }
