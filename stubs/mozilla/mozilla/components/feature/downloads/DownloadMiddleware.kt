// Stand-in for Mozilla Android Components feature-downloads (mozilla.components.feature.downloads): the download middleware; downloads are started by the engine (a renderer here), so it passes every action on.
package mozilla.components.feature.downloads

import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.MiddlewareContext
import android.content.Context
class DownloadMiddleware(private val applicationContext: Context) : Middleware<BrowserState, BrowserAction> {
    override fun invoke(
        context: MiddlewareContext<BrowserState, BrowserAction>,
        next: (BrowserAction) -> Unit,
        action: BrowserAction,
    ) {
        next(action)
    }
}
