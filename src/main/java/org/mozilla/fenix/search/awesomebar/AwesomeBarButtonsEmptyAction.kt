/*
 * Shared no-op callback object that does nothing when invoked.
 */
package org.mozilla.fenix.search.awesomebar

internal object AwesomeBarButtonsEmptyAction : () -> Unit {
        override fun invoke() {}
    }
