package org.mozilla.fenix.home.sessioncontrol

/**
 * Interactor for the home screen.
 *
 * @property controller [UnifiedToolbarSessionController] used by this interactor.
 */
class UnifiedToolbarInteractor(val controller: UnifiedToolbarSessionController)
