package org.mozilla.fenix.tabstray

import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.action.TabGroupAction
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.state.state.TabGroup
import mozilla.components.browser.state.state.TabPartition
import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.MiddlewareContext

/**
 * Keeps the "searchTermTabGroups" partition of the browser state: the normal tabs grouped by the
 * search term they were opened from (ignoring case), one group per term, named by the term.
 * It is recomputed after every action that changes the tabs.
 */
class SearchTermTabGroupMiddleware : Middleware<BrowserState, BrowserAction> {
    override fun invoke(
        context: MiddlewareContext<BrowserState, BrowserAction>,
        next: (BrowserAction) -> Unit,
        action: BrowserAction,
    ) {
        val tabsBefore = context.state.tabs
        next(action)
        if (action is TabGroupAction || context.state.tabs == tabsBefore) return

        val groups = context.state.tabs
            .filter { !it.content.private }
            .mapNotNull { tab ->
                val term = tab.historyMetadata?.searchTerm?.takeIf { it.isNotBlank() }
                    ?: tab.content.searchTerms.takeIf { it.isNotBlank() }
                term?.let { it.trim().lowercase() to tab.id }
            }
            .groupBy({ it.first }, { it.second })
            .map { (term, tabIds) -> TabGroup(id = term, name = term, tabIds = tabIds) }
        val partition = TabPartition(SEARCH_TERM_TAB_GROUPS, groups)
        if (context.state.tabPartitions[SEARCH_TERM_TAB_GROUPS] != partition) {
            context.dispatch(TabGroupAction.UpdatePartitionAction(partition))
        }
    }

    companion object {
        // The partition id the tray's SearchTermTabGroupSelector reads.
        const val SEARCH_TERM_TAB_GROUPS = "searchTermTabGroups"
    }
}
