// Stand-in for Mozilla Android Components feature-session (mozilla.components.feature.session.middleware.undo): keeps the tabs removed last for a while so their removal can be undone.
package mozilla.components.feature.session.middleware.undo

import java.util.Timer
import kotlin.concurrent.schedule
import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.action.TabListAction
import mozilla.components.browser.state.action.UndoAction
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.state.state.TabSessionState
import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.MiddlewareContext

// The removed tabs are kept for [clearAfterMillis]; RestoreRecoverableTabs puts them back.
class UndoMiddleware(private val clearAfterMillis: Long = 5000L) : Middleware<BrowserState, BrowserAction> {
    /**
     * This stub keeps the removed tabs in its own fields. The library records them in the store's
     * state as undo history.
     */
    private var recoverable: List<TabSessionState> = emptyList()
    private var recoverableSelectedId: String? = null
    private var clearTask: java.util.TimerTask? = null
    private val timer by lazy { Timer("UndoMiddleware", true) }

    override fun invoke(
        context: MiddlewareContext<BrowserState, BrowserAction>,
        next: (BrowserAction) -> Unit,
        action: BrowserAction,
    ) {
        val state = context.state
        val removed = when (action) {
            is TabListAction.RemoveTabAction -> state.tabs.filter { it.id == action.tabId }
            is TabListAction.RemoveTabsAction -> state.tabs.filter { it.id in action.tabIds }
            is TabListAction.RemoveAllNormalTabsAction -> state.tabs.filter { !it.content.private }
            is TabListAction.RemoveAllPrivateTabsAction -> state.tabs.filter { it.content.private }
            else -> null
        }
        when {
            removed != null && removed.isNotEmpty() -> {
                recoverable = removed
                recoverableSelectedId = state.selectedTabId?.takeIf { id -> removed.any { it.id == id } }
                clearTask?.cancel()
                clearTask = timer.schedule(clearAfterMillis) { context.dispatch(UndoAction.ClearRecoverableTabs) }
            }
            action is UndoAction.RestoreRecoverableTabs -> {
                val tabs = recoverable
                recoverable = emptyList()
                clearTask?.cancel()
                if (tabs.isNotEmpty()) {
                    context.dispatch(TabListAction.RestoreAction(tabs, null))
                    recoverableSelectedId?.let { context.dispatch(TabListAction.SelectTabAction(it)) }
                }
            }
            action is UndoAction.ClearRecoverableTabs -> recoverable = emptyList()
        }
        next(action)
    }
}
