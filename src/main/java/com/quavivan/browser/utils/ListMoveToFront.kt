package com.quavivan.browser.utils

/**
 * [list] with its first element matching [predicate] moved to the front, as
 * [List.moveFirstToFront] does.
 */
fun <T> moveFirstToFront(list: List<T>, predicate: (T) -> Boolean): List<T> = list.moveFirstToFront(predicate)
