// Stand-in for Mozilla Android Components browser-state (mozilla.components.browser.state.action): undoing the last tab removal.
package mozilla.components.browser.state.action

// Handled by the UndoMiddleware, which keeps the tabs removed last.
sealed class UndoAction : BrowserAction {
    // Puts the tabs removed last back.
    object RestoreRecoverableTabs : UndoAction()

    // Forgets the tabs removed last (the undo time is over).
    object ClearRecoverableTabs : UndoAction()
}
