// Stand-in for Mozilla Android Components feature-media (mozilla.components.feature.media.middleware): shows a notification while a page records with the camera or microphone; recording happens in the engine (a renderer here), so it passes every action on.
package mozilla.components.feature.media.middleware

import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.MiddlewareContext
import android.content.Context
import mozilla.components.support.base.android.NotificationsDelegate
class RecordingDevicesMiddleware(private val context: Context, private val notificationsDelegate: NotificationsDelegate) : Middleware<BrowserState, BrowserAction> {
    override fun invoke(
        context: MiddlewareContext<BrowserState, BrowserAction>,
        next: (BrowserAction) -> Unit,
        action: BrowserAction,
    ) {
        next(action)
    }
}
