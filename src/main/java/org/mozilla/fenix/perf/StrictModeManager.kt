package org.mozilla.fenix.perf

/**
 * Handed to the components that read from disk while they are built (Core, the collection
 * storage); it carries no policy of its own here.
 */
class StrictModeManager

/**
 * A lazy property; "monitored" initialisers are the heavy ones built on first use.
 */
fun <T> lazyMonitored(initializer: () -> T): Lazy<T> = lazy(initializer)
