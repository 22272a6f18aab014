package org.mozilla.fenix.historymetadata

import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.action.TabListAction
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.storage.sync.PlacesHistoryStorage
import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.MiddlewareContext

/**
 * Keeps the history metadata: which pages were viewed, and when last.
 */
interface HistoryMetadataService {
    /**
     * Notes that [url] was viewed at [viewTime] (ms since the epoch).
     */
    fun recordView(url: String, viewTime: Long)

    /**
     * Drops the metadata of views older than [olderThan] (ms since the epoch).
     */
    fun cleanup(olderThan: Long)
}

/**
 * Keeps the metadata in memory next to the history [storage].
 */
class DefaultHistoryMetadataService(private val storage: PlacesHistoryStorage) : HistoryMetadataService {
    private val lastViews = LinkedHashMap<String, Long>()

    override fun recordView(url: String, viewTime: Long) {
        synchronized(lastViews) { lastViews[url] = viewTime }
    }

    override fun cleanup(olderThan: Long) {
        synchronized(lastViews) { lastViews.entries.removeAll { it.value < olderThan } }
    }
}

/**
 * Records a view of the page a tab shows whenever that tab is selected.
 */
class HistoryMetadataMiddleware(
    private val historyMetadataService: HistoryMetadataService,
) : Middleware<BrowserState, BrowserAction> {
    override fun invoke(
        context: MiddlewareContext<BrowserState, BrowserAction>,
        next: (BrowserAction) -> Unit,
        action: BrowserAction,
    ) {
        next(action)
        if (action is TabListAction.SelectTabAction) {
            context.state.tabs.firstOrNull { it.id == action.tabId }?.let { tab ->
                historyMetadataService.recordView(tab.content.url, System.currentTimeMillis())
            }
        }
    }
}
