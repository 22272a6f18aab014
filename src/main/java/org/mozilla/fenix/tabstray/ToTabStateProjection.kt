/*
 * Maps a tray state to a projection that keeps only its normal and private tab groups, its tabs
 * and its inactive tabs.
 */
package org.mozilla.fenix.tabstray

import com.quavivan.browser.tabstray.YouTabsTrayState

internal data object ToTabStateProjection : (YouTabsTrayState) -> TabsTrayFragment.YouTabStateProjection {
    override fun invoke(state: YouTabsTrayState): TabsTrayFragment.YouTabStateProjection {
        // The arguments are positional, so their order must match the projection's constructor
        // parameters.
        return TabsTrayFragment.YouTabStateProjection(
            state.normalTabGroups,
            state.privateTabGroups,
            state.normalTabs,
            state.privateTabs,
            state.inactiveNormalTabs,
            state.inactivePrivateTabs,
        )
    }
}
