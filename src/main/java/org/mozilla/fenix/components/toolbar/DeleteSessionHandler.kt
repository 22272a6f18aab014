/*
 * Callback that records the given session id on the home view model as the session to delete.
 */
package org.mozilla.fenix.components.toolbar

class DeleteSessionHandler(private val view: YouBrowserToolbarView) : (String) -> (Unit) {
    override fun invoke(sessionId: String) {
        view.homeViewModel.sessionToDelete = sessionId
    }
}
