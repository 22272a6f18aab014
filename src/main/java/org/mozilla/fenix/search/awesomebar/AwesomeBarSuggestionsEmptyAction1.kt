/*
 * Shared no-op callback object whose invoke does nothing at all.
 */
package org.mozilla.fenix.search.awesomebar

internal object AwesomeBarSuggestionsEmptyAction1 : () -> Unit {
        override fun invoke() {}
    }
