// Stand-in for Mozilla Android Components concept-storage (mozilla.components.concept.storage): browsing history.
package mozilla.components.concept.storage

// Which sites count for the most-visited list: all, or none seen only once.
enum class FrecencyThresholdOption {
    NONE,
    SKIP_ONE_TIME_PAGES,
}

// One entry of the most-visited list.
data class TopFrecentSiteInfo(val url: String, val title: String?)

// The visits the browser made.
interface HistoryStorage {
    // Opens the storage ahead of its first use.
    suspend fun warmUp()

    // The [numItems] most visited sites, most visited first.
    suspend fun getTopFrecentSites(
        numItems: Int,
        frecencyThreshold: FrecencyThresholdOption,
    ): List<TopFrecentSiteInfo>

    // Forgets every visit to [url].
    suspend fun deleteVisitsFor(url: String)
}
