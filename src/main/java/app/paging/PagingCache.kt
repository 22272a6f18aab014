/*
 * Loads pages keyed by the ID of the previous page's last item and keeps a bounded window of
 * IDPage objects. Each loaded page's starting ID and item IDs are recorded in the pages map.
 * loadInitial fetches pages 0 through the requested one, passing each page's last ID into the next
 * fetch. loadPrevious appends a page fetched after the final item, and loadNext prepends a page
 * refetched from a stored starting ID. Both check isUnique first, drop a page from the opposite
 * end when the window is full, and publish on the main dispatcher.
 */
package app.paging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PagingCache<T>(
    private val pageSize2: Int,
    private val maxPages: Int, //maxPage size of cache
    pageSize: Int,
    scope: CoroutineScope,
    private val checkCache: Boolean,
    private val idSelector: (T) -> Any?,
    transform: suspend (List<T>, List<IDPage>) -> MappedTransformedData,
    errorFilter: (Throwable) -> Throwable?,
    private val pageFetcher: suspend (lastId: Any?, pageLimit: Int) -> List<T>
) : PagerBase<T>(pageSize, scope, transform, errorFilter) {

    /**
     * Keyed by page number. Entries survive eviction, so loadNext can refetch a page from its
     * stored starting ID.
     */
    val pages = HashMap<Int, PageCache>()

    override suspend fun loadNext(page: Int) {
        // Works on a copy and publishes it once at the end, so the visible list changes only once
        // per load.
        val items = itemsState.value.toMutableList()
        val cache = pages[page]
        if (cache == null) {
            // Without a cached page only the first page can be reloaded from scratch
            if (page == 0) {
                loadInitial(0)
            }
            return
        }
        val previousPageLastId = cache.previousPageLastId
        if (!isUnique(previousPageLastId, items, checkCache)) return
        paginationState.compareAndSet(null, RefreshingState)
        val internals = pageFetcher(previousPageLastId, pageSize2)
        items.add(0, IDPage(page, previousPageLastId, pageSize2, internals))
        val ids = internals.map { idSelector(it) }
        cache.idList.addAll(ids)
        // With maxPages 3, adding a third page evicts one, so the window settles at two pages.
        if (items.size >= maxPages) {
            val removed = items.removeLast()
            val i = removed.page
            // The evicted page keeps its map entry and starting ID; only its collected item IDs
            // are dropped.
            pages[i]?.idList?.clear()
        }
        withContext(Dispatchers.Main) {
            setItemsSuspend(items)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun loadPrevious(page: Int) {
        val items = itemsState.value.toMutableList()
        val lastPage = items.lastOrNull() ?: return
        // A last page holding fewer items than its size is treated as the end, so nothing more is
        // fetched.
        if (lastPage.size != lastPage.data.size) return
        val lastItem = lastPage.data.lastOrNull() ?: return
        val lastId = idSelector(lastItem as T) ?: return
        if (!isUnique(lastId, items, checkCache)) return
        paginationState.compareAndSet(null, LoadingState)
        val internals = pageFetcher(lastId, pageSize2)
        items.add(IDPage(page, lastId, pageSize2, internals))
        val ids = internals.map { idSelector(it) }
        pages[page] = PageCache(lastId, ids)
        if (items.size >= maxPages) {
            val page0 = items.removeFirst().page
            pages[page0]?.idList?.clear()
        }
        withContext(Dispatchers.Main) {
            setItemsSuspend(items)
        }
    }

    override suspend fun loadInitial(page: Int) {
        var nextId: Any? = null
        val result = ArrayList<IDPage>()
        // Sets the state only when it is currently null and leaves any state already set.
        paginationState.compareAndSet(null, IdleState)
        if (page >= 0) {
            for (i in 0..page) {
                val internals = pageFetcher(nextId, pageSize2)
                val ids = internals.map { idSelector(it) }
                pages[i] = PageCache(nextId, ids)
                val idPage = IDPage(i, nextId, pageSize2, internals)
                result.add(idPage)
                // A short page stops the loop early, so later page numbers get no cache entry.
                if (idPage.size != internals.size) {
                    break
                }
                val lastItem = internals.last()
                nextId = idSelector(lastItem)
                if (i == page) {
                    break
                }
            }
        }
        withContext(Dispatchers.Main) {
            clearItemsSuspend(result)
        }
    }

    /**
     * Rejects an ID that any loaded page already started from. With checkCache, it also rejects an
     * ID found inside a cached page's ids but not at its end; for example, ids [a, b, c] reject b
     * but allow c.
     */
    fun isUnique(id: Any?, items: List<IDPage>, checkCache: Boolean): Boolean {
        val hasMatch = items.any { it.previousPageLastID == id }
        if (hasMatch) return false
        if (!checkCache) return true
        if (pages.isEmpty()) return true
        pages.values.forEach {
            if (it.ids.contains(id) && it.ids.lastOrNull() != id) {
                return false
            }
        }
        return true
    }
}
