package org.mozilla.fenix.addons

/**
 * Updates the Addons management fragment search query.
 */
class AddonsManagementFragmentQueryUpdater(
    private val fragment: AddonsManagementFragment,
    private val query: String
) {
    suspend operator fun invoke() {
        // Replaces the fragment's current search query with the one given at construction.
        fragment.queryState.value = query
    }
}
