/*
 * Callable that passes a tab count unchanged to the fragment's bookmark snackbar.
 */
package org.mozilla.fenix.tabstray

private class ShowBookmarkSnackbarReference(
    private val fragment: TabsTrayFragment,
) : (Int) -> Unit {
    override fun invoke(tabCount: Int) {
        fragment.showBookmarkSnackbar(tabCount)
    }
}
