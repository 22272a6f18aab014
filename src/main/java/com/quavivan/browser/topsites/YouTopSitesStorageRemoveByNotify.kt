/*
 * Stateless function object that signals a storage change to a given TopSitesStorage observer via
 * onStorageUpdated, then returns Unit.
 */
package com.quavivan.browser.topsites

import mozilla.components.feature.top.sites.TopSitesStorage

object YouTopSitesStorageRemoveByNotify : kotlin.jvm.internal.Lambda<Unit>(1),
    Function1<TopSitesStorage.Observer, Unit> {

    override fun invoke(observer: TopSitesStorage.Observer): Unit {
        observer.onStorageUpdated()
        return Unit
    }

}
