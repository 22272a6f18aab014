/*
 * Collections live only in memory. Every change builds a new list and passes it to publish.
 * publish updates cachedTabCollections at once and posts the list to the LiveData, so observers
 * get it later while the cache is already current. Writes hold a lock on this instance.
 */
package org.mozilla.fenix.components

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import mozilla.components.browser.state.state.TabSessionState
import mozilla.components.feature.tab.collections.Tab
import mozilla.components.feature.tab.collections.TabCollection
import org.mozilla.fenix.perf.StrictModeManager

/**
 * Keeps the tab collections (named groups of saved tabs) and publishes them, newest first, through
 * [getCollections]; [cachedTabCollections] is the latest list.
 */
class TabCollectionStorage(
    private val context: Context,
    strictMode: StrictModeManager,
) {
    /**
     * Keeps only the url and title that the session had when it was saved.
     */
    private data class SavedTab(override val id: Long, override val url: String, override val title: String) : Tab

    private data class SavedCollection(
        override val id: Long,
        override val title: String,
        override val tabs: List<Tab>,
    ) : TabCollection

    private val collections = MutableLiveData<List<TabCollection>>(emptyList())
    /**
     * One counter supplies ids to both collections and tabs. Creating a collection of two tabs
     * from 1 gives id 1 to the collection and 2 and 3 to the tabs, leaving the counter at 4.
     */
    private var nextId = 1L

    var cachedTabCollections: List<TabCollection> = emptyList()
        private set

    fun getCollections(): LiveData<List<TabCollection>> = collections

    /**
     * Saves [sessions] as a new collection named [title]; returns its id.
     */
    suspend fun createCollection(title: String, sessions: List<TabSessionState>): Long = synchronized(this) {
        // The new collection is prepended, which keeps the list newest first.
        val id = nextId++
        publish(listOf(SavedCollection(id, title, sessions.map(::toTab))) + cachedTabCollections)
        id
    }

    /**
     * Appends [sessions] to [collection]; returns the collection's id.
     */
    suspend fun addTabsToCollection(collection: TabCollection, sessions: List<TabSessionState>): Long =
        synchronized(this) {
            // If no collection has the given id, an unchanged list is still published, and the
            // given id is returned anyway.
            publish(
                cachedTabCollections.map {
                    if (it.id == collection.id) {
                        // New tabs go after the existing ones. The collection is replaced by a new
                        // object, so a previously held instance no longer reflects the added tabs.
                        SavedCollection(it.id, it.title, it.tabs + sessions.map(::toTab))
                    } else {
                        it
                    }
                },
            )
            collection.id
        }

    private fun toTab(session: TabSessionState): Tab = SavedTab(nextId++, session.content.url, session.content.title)

    private fun publish(list: List<TabCollection>) {
        cachedTabCollections = list
        // postValue can be called off the main thread. Posts that come in quick succession may
        // deliver only the last list.
        collections.postValue(list)
    }
}
