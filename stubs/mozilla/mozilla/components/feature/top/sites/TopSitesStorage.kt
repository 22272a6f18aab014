// Stand-in for Mozilla Android Components feature-top-sites (mozilla.components.feature.top.sites): the top-sites storage contract.
package mozilla.components.feature.top.sites

import mozilla.components.concept.storage.FrecencyThresholdOption
import mozilla.components.support.base.observer.Observable

// Keeps the top sites and tells its observers when they change.
interface TopSitesStorage : Observable<TopSitesStorage.Observer> {
    fun addTopSite(title: String, url: String, isDefault: Boolean = false)

    fun removeTopSite(topSite: TopSite)

    interface Observer {
        fun onStorageUpdated()
    }
}

// Which history sites may join the list: those above [frecencyTresholdOption] that pass
// [frecencyFilter] (all of them when it is null).
data class TopSitesFrecencyConfig(
    val frecencyTresholdOption: FrecencyThresholdOption?,
    val frecencyFilter: ((TopSite) -> Boolean)? = null,
)
