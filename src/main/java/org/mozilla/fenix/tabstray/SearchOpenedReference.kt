/*
 * Callable that tells the toolbar interactor the search was opened. It holds no state.
 */
package org.mozilla.fenix.tabstray

import com.quavivan.browser.tabstray.toolbar.YouTabsTrayToolbarInteractor

private class SearchOpenedReference(
    private val interactor: YouTabsTrayToolbarInteractor,
) : () -> Unit {
    override fun invoke() {
        interactor.onSearchOpened()
    }
}
