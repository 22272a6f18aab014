package org.mozilla.fenix.utils

/**
 * Runs [block] with this collection when it holds at least one element.
 */
inline fun <C : Collection<*>> C.ifNotEmpty(block: (C) -> Unit) {
    if (isNotEmpty()) block(this)
}
