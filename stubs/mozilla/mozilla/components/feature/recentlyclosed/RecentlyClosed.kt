// Stand-in for Mozilla Android Components feature-recentlyclosed (mozilla.components.feature.recentlyclosed): keeps the tabs closed last (in memory, newest first) and the middleware that fills it.
package mozilla.components.feature.recentlyclosed

import android.content.Context
import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.action.TabListAction
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.state.state.TabSessionState
import mozilla.components.concept.base.crash.CrashReporting
import mozilla.components.concept.engine.Engine
import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.MiddlewareContext

class RecentlyClosedTabsStorage(
    context: Context,
    private val engine: Engine,
    private val crashReporting: CrashReporting,
    private val maxTabs: Int = 10,
) {
    /**
     * Nothing here reads these tabs back, and context, engine and crashReporting go unused. The
     * library's storage saves closed tabs with their engine state and can list them for restoring.
     */
    private val tabs = ArrayDeque<TabSessionState>()

    fun addTabsToCollectionWithMax(closed: List<TabSessionState>) = synchronized(tabs) {
        closed.forEach { tabs.addFirst(it) }
        while (tabs.size > maxTabs) tabs.removeLast()
    }
}

class RecentlyClosedMiddleware(
    private val storage: Lazy<RecentlyClosedTabsStorage>,
) : Middleware<BrowserState, BrowserAction> {
    override fun invoke(
        context: MiddlewareContext<BrowserState, BrowserAction>,
        next: (BrowserAction) -> Unit,
        action: BrowserAction,
    ) {
        val state = context.state
        val closed = when (action) {
            is TabListAction.RemoveTabAction -> state.tabs.filter { it.id == action.tabId }
            is TabListAction.RemoveTabsAction -> state.tabs.filter { it.id in action.tabIds }
            is TabListAction.RemoveAllNormalTabsAction -> state.tabs.filter { !it.content.private }
            else -> emptyList()
        }.filter { !it.content.private }
        if (closed.isNotEmpty()) storage.value.addTabsToCollectionWithMax(closed)
        next(action)
    }
}
