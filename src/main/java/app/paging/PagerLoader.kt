/*
 * Forwards paging calls to a Pager that is produced asynchronously, and can rewrite one cached
 * entry in place. scope must be assigned before any method runs, or the lateinit access throws.
 * Each method awaits the current Deferred, so a call suspends until the Pager exists. updateItem
 * finds the shown item's cached id through previousState, then replaces that entry in the cache
 * page that holds it.
 */
package app.paging

import kotlinx.atomicfu.AtomicRef
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.update
import java.util.UUID

class PagerLoader() {
    lateinit var scope: AtomicRef<Deferred<Pager>>

    suspend fun loadInitialPage() {
        val pagerBase = scope.value.await()
        pagerBase.loadInitialPage()
    }

    suspend fun loadNextPage() {
        val pagerBase = scope.value.await()
        pagerBase.loadNextPage()
    }

    suspend fun <T : Any> updateItem(
        originalItem: T,
        newItem: T,
    ): Boolean {
        var wasUpdated = false
        val pagerBase = scope.value.await()
        // Without matchProperty, newItem cannot be turned into cache data, so the method returns
        // false.
        val matchProperty = pagerBase.matchProperty
        if (matchProperty != null) {
            // Matching uses equals on the wrapped item and keeps only the first match. That
            // match's original value is the id searched for in the cache.
            val targetItemInPager = pagerBase.previousState.value.items.find { (it as TransformedItem).item == originalItem } as TransformedItem?
            val itemId = targetItemInPager?.original
            if (itemId != null) {
                // A null result from matchProperty also leaves the cache untouched and returns
                // false.
                val updatedItemData = matchProperty.invoke(newItem)
                if (updatedItemData != null) {
                    // update stores the rebuilt page list into cacheData as one atomic change.
                    pagerBase.cacheData
                        .update { pages ->
                            val mutablePages = pages.toMutableList()
                            for (pageIndex in mutablePages.indices) {
                                val page = mutablePages[pageIndex]
                                val itemIndex = page.data.indexOfFirst {
                                    it == itemId
                                }
                                if (itemIndex != -1) {
                                    val mutableItems = page.data.toMutableList()
                                    mutableItems[itemIndex] = updatedItemData
                                    val nextCount = mutableItems.size
                                    // The rewritten page gets a fresh id and a recounted size, so
                                    // it differs from the old page. Its page number and
                                    // previousPageLastID are kept.
                                    val nextId = UUID.randomUUID().toString()
                                    val updatedPage = IDPage(
                                        uuid = nextId,
                                        page = page.page,
                                        previousPageLastID = page.previousPageLastID,
                                        size = nextCount,
                                        data = mutableItems,
                                    )
                                    mutablePages[pageIndex] = updatedPage
                                    wasUpdated = true
                                    // break stops at the first page containing the id, so a
                                    // duplicate on a later page is left unchanged.
                                    break
                                }
                            }
                            // If no page holds itemId, the copy keeps the same pages and
                            // wasUpdated stays false.
                            mutablePages
                        }
                }
            }
        }
        return wasUpdated
    }
}
