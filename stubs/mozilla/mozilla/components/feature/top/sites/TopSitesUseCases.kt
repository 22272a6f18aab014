// Stand-in for Mozilla Android Components feature-top-sites (mozilla.components.feature.top.sites): pinning and removing top sites in a storage.
package mozilla.components.feature.top.sites

class TopSitesUseCases(topSitesStorage: TopSitesStorage) {

    class AddPinnedSiteUseCase internal constructor(private val storage: TopSitesStorage) {
        operator fun invoke(title: String, url: String, isDefault: Boolean = false) {
            storage.addTopSite(title, url, isDefault)
        }
    }

    class RemoveTopSiteUseCase internal constructor(private val storage: TopSitesStorage) {
        operator fun invoke(topSite: TopSite) {
            storage.removeTopSite(topSite)
        }
    }

    /**
     * Unlike the library, this stub offers no use case that updates a top site.
     */
    val addPinnedSites by lazy { AddPinnedSiteUseCase(topSitesStorage) }
    val removeTopSites by lazy { RemoveTopSiteUseCase(topSitesStorage) }
}
