package org.mozilla.fenix.search

/**
 * Empties the URL bar by setting its text to "" through the given update.
 */
internal class ClearClickHandler(private val dispatch: (String) -> Unit) : () -> Unit {
    override fun invoke() {
        dispatch("")
    }
}
