/*
 * Singleton function from a top site to Any? that ignores the site and always returns null.
 */
package com.quavivan.browser.topsites

import mozilla.components.feature.top.sites.TopSite

object YouTopSitesStorageRemoveByMatch : kotlin.jvm.internal.Lambda<kotlin.Any?>(1), Function1<TopSite, kotlin.Any?> {

    override fun invoke(site: TopSite): kotlin.Any? {
        return null
    }

}
