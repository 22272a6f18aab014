package org.mozilla.fenix.home.recenttabs

import mozilla.components.browser.state.state.TabSessionState

/**
 * A recently used tab shown on the home screen.
 */
data class RecentTab(val state: TabSessionState)
