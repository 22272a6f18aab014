package org.mozilla.fenix.home.sessioncontrol

import org.mozilla.fenix.BrowserDirection
import org.mozilla.fenix.NavGraphDirections

/**
 * Interactor for the home screen.
 *
 * @property controller [UnifiedToolbarSessionController] used by this interactor.
 */
class UnifiedToolbarInteractor(val controller: UnifiedToolbarSessionController) {
    /** Paste and go from the URL bar's long-press popup: loads the clipboard text in a new tab. */
    fun onPasteAndGo(clipboardText: String) {
        controller.activity?.openToBrowserAndLoad(clipboardText, true, BrowserDirection.FromHome)
    }

    /** Paste from the popup: opens the search dialog with the clipboard text in its field. */
    fun onPaste(clipboardText: String) {
        controller.navController?.navigate(NavGraphDirections.ActionGlobalSearchDialog(null, false, false, clipboardText))
    }
}
