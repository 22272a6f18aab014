// Stand-in for Mozilla Android Components browser-storage-sync (mozilla.components.browser.storage.sync): history kept in memory.
package mozilla.components.browser.storage.sync

import android.content.Context
import mozilla.components.concept.storage.FrecencyThresholdOption
import mozilla.components.concept.storage.HistoryStorage
import mozilla.components.concept.storage.TopFrecentSiteInfo

/**
 * History in memory: each visited URL with its title and visit count, lost when the process ends.
 */
class PlacesHistoryStorage(context: Context) : HistoryStorage {
    private class Visits(var title: String?, var count: Int)

    private val visits = LinkedHashMap<String, Visits>()

    override suspend fun warmUp() = Unit

    override suspend fun getTopFrecentSites(
        numItems: Int,
        frecencyThreshold: FrecencyThresholdOption,
    ): List<TopFrecentSiteInfo> = synchronized(visits) {
        val minCount = if (frecencyThreshold == FrecencyThresholdOption.SKIP_ONE_TIME_PAGES) 2 else 1
        visits.entries.filter { it.value.count >= minCount }
            .sortedByDescending { it.value.count }
            .take(numItems.coerceAtLeast(0))
            .map { TopFrecentSiteInfo(it.key, it.value.title) }
    }

    override suspend fun deleteVisitsFor(url: String) {
        synchronized(visits) { visits.remove(url) }
    }
}
