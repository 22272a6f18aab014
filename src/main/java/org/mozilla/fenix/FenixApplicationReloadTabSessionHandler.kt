/*
 * Selects the tab with the given session id; if a blocked-tracker actor exists, it then queues a
 * TabReloaded message for that tab without suspending.
 */
package org.mozilla.fenix

import com.quavivan.browser.tracking.TabReloaded
import mozilla.components.concept.engine.webextension.WebExtension

internal class ReloadTabSessionHandler(private val application: FenixApplication) :
    (WebExtension, String) -> Unit {
    override fun invoke(webExtension: WebExtension, sessionId: String) {
        application.components.useCases.tabsUseCases.selectTab(
            sessionId,
        )

        application.components.core.blockedTrackerActor?.trySend(TabReloaded(sessionId))
    }
}
