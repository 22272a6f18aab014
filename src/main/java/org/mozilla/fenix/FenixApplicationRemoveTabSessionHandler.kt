/*
 * Removes the tab with the given session id; if a blocked-tracker actor exists, it then queues a
 * RemoveTab message for that tab without suspending.
 */
package org.mozilla.fenix

import com.quavivan.browser.tracking.RemoveTab
import mozilla.components.concept.engine.webextension.WebExtension

internal class RemoveTabSessionHandler(private val application: FenixApplication) :
    (WebExtension, String) -> Unit {
    override fun invoke(webExtension: WebExtension, sessionId: String) {
        application.components.useCases.tabsUseCases.removeTab(
            sessionId,
        )

        application.components.core.blockedTrackerActor?.trySend(RemoveTab(sessionId))
    }
}
