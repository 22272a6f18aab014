/*
 * Requests focus for the fragment's URL bar as a suspending call.
 */
package org.mozilla.fenix.search

internal class UrlBarFocuser(private val fragment: SearchDialogFragment) {

    suspend fun focus() {
        fragment.urlBar.requestFocus()
    }
}
