/*
 * Callable that passes a session id unchanged to the fragment's navigateToHomeAndDeleteSession.
 */
package org.mozilla.fenix.tabstray

private class NavigateToHomeAndDeleteSessionReference(
    private val fragment: TabsTrayFragment,
) : (String) -> Unit {
    override fun invoke(sessionId: String) {
        fragment.navigateToHomeAndDeleteSession(sessionId)
    }
}
