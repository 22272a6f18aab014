// Stand-in for Mozilla Android Components browser-thumbnails (mozilla.components.browser.thumbnails): drops the stored thumbnails of closed tabs.
package mozilla.components.browser.thumbnails

import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.action.TabListAction
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.browser.thumbnails.storage.ThumbnailStorage
import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.MiddlewareContext

// When tabs are removed, their thumbnails are deleted from [thumbnailStorage].
class ThumbnailsMiddleware(
    private val thumbnailStorage: ThumbnailStorage,
) : Middleware<BrowserState, BrowserAction> {
    override fun invoke(
        context: MiddlewareContext<BrowserState, BrowserAction>,
        next: (BrowserAction) -> Unit,
        action: BrowserAction,
    ) {
        // RemoveAllTabsAction falls to else here, so nothing is deleted for it; the library's
        // middleware clears all thumbnails for that action.
        val removedIds = when (action) {
            is TabListAction.RemoveTabAction -> listOf(action.tabId)
            is TabListAction.RemoveTabsAction -> action.tabIds
            TabListAction.RemoveAllNormalTabsAction -> context.state.tabs.filter { !it.content.private }.map { it.id }
            TabListAction.RemoveAllPrivateTabsAction -> context.state.tabs.filter { it.content.private }.map { it.id }
            else -> emptyList()
        }
        next(action)
        removedIds.forEach { thumbnailStorage.deleteThumbnail(it) }
    }
}
