package org.mozilla.fenix.components

import android.view.View
import mozilla.components.browser.state.selector.findCustomTabOrSelectedTab
import mozilla.components.browser.state.store.BrowserStore
import mozilla.components.support.base.feature.LifecycleAwareFeature

/**
 * Shows the find-in-page bar ([view]) for the current tab (the custom tab [sessionId], else the
 * selected tab) when launched; it is hidden again when the feature stops.
 */
class YouFindInPageIntegration(
    private val store: BrowserStore,
    private val sessionId: String? = null,
    private val view: View,
) : LifecycleAwareFeature {
    override fun start() = Unit

    override fun stop() {
        view.visibility = View.GONE
    }

    /**
     * Opens the find-in-page bar, when there is a page to search.
     */
    fun launch() {
        if (store.state.findCustomTabOrSelectedTab(sessionId) == null) return
        view.visibility = View.VISIBLE
        view.requestFocus()
    }
}
