/*
 * Predicate that is true for a top site whose url equals the url carried by a RemoveByUrl action,
 * using Kotlin structural equality.
 */
package com.quavivan.browser.topsites

import mozilla.components.feature.top.sites.TopSite

class YouTopSitesStorageRemoveByUrlMatch(val item: YouTopSitesStorage.TopSiteAction.RemoveByUrl) : kotlin.jvm.internal.Lambda<kotlin.Boolean>(1),
    Function1<TopSite, kotlin.Boolean> {

    override fun invoke(site: TopSite): kotlin.Boolean {
        return site.url == item.url
    }

}
