// Stand-in for Mozilla Android Components feature-top-sites (mozilla.components.feature.top.sites): pinned sites kept in memory.
package mozilla.components.feature.top.sites

import android.content.Context

/**
 * The sites pinned by the user or shipped as defaults, in memory in the order they were added,
 * each with an id of its own.
 */
class PinnedSiteStorage(context: Context) {
    private val sites = mutableListOf<TopSite>()
    private var nextId = 1L

    // Adds each (title, url) pair; returns their new ids in the same order.
    suspend fun addAllPinnedSites(topSites: List<Pair<String, String>>, isDefault: Boolean = false): List<Long> =
        synchronized(sites) {
            topSites.map { (title, url) ->
                val id = nextId++
                val now = System.currentTimeMillis()
                sites.add(if (isDefault) TopSite.Default(id, title, url, now) else TopSite.Pinned(id, title, url, now))
                id
            }
        }

    suspend fun getPinnedSites(): List<TopSite> = synchronized(sites) { sites.toList() }

    suspend fun removePinnedSite(site: TopSite) {
        synchronized(sites) { sites.removeAll { it.id == site.id } }
    }

    // Gives the stored site with the id of [site] the new [title] and [url].
    suspend fun updatePinnedSite(site: TopSite, title: String, url: String) {
        synchronized(sites) {
            val index = sites.indexOfFirst { it.id == site.id }
            if (index < 0) return
            sites[index] = when (val old = sites[index]) {
                is TopSite.Default -> old.copy(title = title, url = url)
                is TopSite.Pinned -> old.copy(title = title, url = url)
                is TopSite.Frecent -> old.copy(title = title, url = url)
            }
        }
    }
}
