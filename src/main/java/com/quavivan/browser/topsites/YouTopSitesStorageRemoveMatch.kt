/*
 * Predicate that compares ids only: any top site with the same id as the Remove action's site
 * matches.
 */
package com.quavivan.browser.topsites

import mozilla.components.feature.top.sites.TopSite

class YouTopSitesStorageRemoveMatch(val item: YouTopSitesStorage.TopSiteAction.Remove) : kotlin.jvm.internal.Lambda<kotlin.Boolean>(1),
    Function1<TopSite, kotlin.Boolean> {

    override fun invoke(site: TopSite): kotlin.Boolean {
        return site.id == item.topSite.id
    }

}
