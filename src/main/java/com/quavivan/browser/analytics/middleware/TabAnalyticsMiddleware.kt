/*
 * Watches tab list actions passing through the browser store and records an analytics event for
 * each add or remove action, then lets the action continue down the chain. Both events carry the
 * current count of non-private tabs and differ only in their event name code.
 */
package com.quavivan.browser.analytics.middleware

import android.content.Context

import com.quavivan.browser.analytics.YouAnalyticsEvent
import com.quavivan.browser.analytics.model.AnalyticsData

import mozilla.components.browser.state.action.BrowserAction
import mozilla.components.browser.state.action.TabListAction
import mozilla.components.browser.state.state.BrowserState
import mozilla.components.lib.state.Middleware
import mozilla.components.lib.state.MiddlewareContext

import org.mozilla.fenix.ext.components

/**
 * Middleware that captures analytics events when tabs are added or removed.
 */
class TabAnalyticsMiddleware(
    private val appContext: Context,
) : Middleware<BrowserState, BrowserAction> {
    /**
     * Reads the store from the app components rather than from the middleware context, and skips
     * private tabs, so three normal and two private tabs give 3.
     */
    private fun getCurrentTabCount(): Int {
        val state = appContext.components.core.store.state
        return state.tabs.count { !it.content.private }
    }
    override fun invoke(
        context: MiddlewareContext<BrowserState, BrowserAction>,
        next: (BrowserAction) -> Unit,
        action: BrowserAction,
    ) {
        val shouldCaptureTab = action is TabListAction.AddTabAction || action is TabListAction.AddMultipleTabsAction

        // The count is taken before next runs, so if this is the store the middleware serves, the
        // tab being added or removed is not yet reflected.
        when {
            shouldCaptureTab -> {
                val data = AnalyticsData.createData(
                    eventTypeInt = 1,
                    eventNameInt = 15,
                    eventContextInt = 1,
                    isYouDomain = true,
                    tabCount = getCurrentTabCount(),
                )
                YouAnalyticsEvent.captureAnalyticsEvent(data, appContext)
            }
            action is TabListAction.RemoveTabAction || action is TabListAction.RemoveTabsAction -> {
                val data = AnalyticsData.createData(
                    eventTypeInt = 1,
                    eventNameInt = 16,
                    eventContextInt = 1,
                    isYouDomain = true,
                    tabCount = getCurrentTabCount(),
                )
                YouAnalyticsEvent.captureAnalyticsEvent(data, appContext)
            }
        }

        // Every action is forwarded, including those that logged nothing.
        next(action)
    }
}
