/*
 * Suspending function that does nothing, for callers needing a removal callback.
 */
package org.mozilla.fenix.home

internal suspend fun removeSelectedTabsNoOp() {}
