package com.quavivan.browser.utils

/**
 * This list with the first element matching [predicate] (every one when [replaceAll]) replaced by
 * [transform]'s result; a null result removes the element when [removeNull], else keeps it.
 */
fun <T> List<T>.findAndReplace(
    removeNull: Boolean,
    replaceAll: Boolean,
    predicate: T.() -> Boolean,
    transform: T.() -> T?,
): List<T> {
    var replaced = false
    return mapNotNull { item ->
        if ((replaceAll || !replaced) && item.predicate()) {
            replaced = true
            item.transform() ?: if (removeNull) null else item
        } else {
            item
        }
    }
}
