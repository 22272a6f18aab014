/*
 * Removes one given top site through the top-sites use case, but only while the menu has a current
 * session. Without a session it does nothing.
 */
package com.quavivan.browser.toolbarV2.component

import mozilla.components.feature.top.sites.TopSite
import org.mozilla.fenix.ext.components

internal class RemoveSiteJob(
    private val menu: BrowserMenu,
    private val removedTopSite: TopSite,
) {

    suspend operator fun invoke() {
        menu.currentSession?.let {
            menu.activity.components.useCases.topSitesUseCase.removeTopSites.invoke(removedTopSite)
        }
    }
}
