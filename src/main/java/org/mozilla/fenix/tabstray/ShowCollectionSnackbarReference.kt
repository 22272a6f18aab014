/*
 * Callable that forwards the count, the new-collection flag and the optional collection id, in
 * order, to the fragment's collection snackbar.
 */
package org.mozilla.fenix.tabstray

private class ShowCollectionSnackbarReference(
    private val fragment: TabsTrayFragment,
) : (Int, Boolean, Long?) -> Unit {
    override fun invoke(count: Int, isNewCollection: Boolean, collectionId: Long?) {
        fragment.showCollectionSnackbar(
            count,
            isNewCollection,
            collectionId,
        )
    }
}
