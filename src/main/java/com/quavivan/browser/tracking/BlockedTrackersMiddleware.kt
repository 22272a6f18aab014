/*
 * Watches browser store actions and handles each blocked-tracker event in two ways. It raises a
 * global counter in settings and tells the per-tab actor, keyed by the selected tab. Every action,
 * tracker-related or not, is then passed on unchanged.
 */
package com.quavivan.browser.tracking

import android.content.Context
import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.action.TrackingProtectionAction
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.MiddlewareContext
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.ext.settings

class BlockedTrackersMiddleware(context: Context) :
    Middleware<BrowserState, BrowserAction> {

    private val settings = context.settings
    private val core = context.components.core

    override fun invoke(
        context: MiddlewareContext<BrowserState, BrowserAction>,
        next: (BrowserAction) -> Unit,
        action: BrowserAction
    ) {
        if (action is TrackingProtectionAction.TrackerBlockedAction) {
            settings.blockedTrackers.postIncrement()
            // trySend does not suspend. If the actor is missing, there is no selected tab, or the
            // buffer is full, only the global count changes.
            core.store.state.selectedTabId?.let { tabId ->
                core.blockedTrackerActor?.trySend(BlockedTracker(tabId))
            }
        }
        // Forwarding after the counting lets later middleware and reducers receive the same
        // action.
        next(action)
    }
}
