/*
 * Singleton callback that calls onStorageUpdated on the one TopSitesStorage observer it is given
 * and returns Unit.
 */
package com.quavivan.browser.topsites

import mozilla.components.feature.top.sites.TopSitesStorage

object YouTopSitesStorageAddDefaultsNotify : kotlin.jvm.internal.Lambda<Unit>(1),
    Function1<TopSitesStorage.Observer, Unit> {

    override fun invoke(observer: TopSitesStorage.Observer): Unit {
        observer.onStorageUpdated()
        return Unit
    }

}
