/*
 * Copies each tab collection into a bookmark folder the first time the collections LiveData emits.
 * It then unregisters its observer and marks the migration done in settings. The LiveData and
 * observer are kept in fields so the observer can remove itself after that first emission. An
 * empty first emission removes the observer without migrating or setting the flag.
 */
package com.quavivan.browser.migrations

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.quavivan.browser.bookmarks.YouBookmarkStorage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import mozilla.components.feature.tab.collections.TabCollection
import org.mozilla.fenix.components.TabCollectionStorage
import org.mozilla.fenix.utils.Settings

class CollectionsMigration(
    val bookmarkStorage: YouBookmarkStorage,
    val tabCollectionStorage: TabCollectionStorage,
    val settings: Settings,
    val scope: CoroutineScope,
) {

    /**
     * Kept so the observer can be removed once the migration is done, which avoids a memory leak.
     */
    var collectionLiveData: LiveData<List<TabCollection>>? = null
    /**
     * Cleared to null with collectionLiveData once the first emission is handled.
     */
    var collectionObserver: Observer<List<TabCollection>>? = null

    suspend fun migrateIfNeeded() = coroutineScope {
        launch {
            val tabCollectionsLiveData = tabCollectionStorage.getCollections()
            // Runs at most once: after migrating it removes itself, so later changes to the
            // collections are ignored.
            val observer = Observer<List<TabCollection>> { collections ->
                tryMigration(collections)
                if (collectionObserver != null) {
                    collectionLiveData?.removeObserver(collectionObserver!!)
                }
                collectionObserver = null
                collectionLiveData = null
            }
            // Both fields are set before observeForever because that call can deliver an existing
            // value right away, and the observer needs them to remove itself.
            collectionLiveData = tabCollectionsLiveData
            collectionObserver = observer
            tabCollectionsLiveData.observeForever(observer)
        }
    }

    private fun tryMigration(collections: List<TabCollection>) {
        if (collections.isNotEmpty()) {
            // The migration runs on the injected scope, so the observer returns before the
            // bookmark writes finish.
            scope.launch { migrate(collections) }
        }
    }

    internal suspend fun migrate(tabCollections: List<TabCollection>) {
        // Each folder is inserted at position 0, so going in reverse keeps the original order: for
        // [A, B], B goes in first, then A lands above it.
        for (tabCollection in tabCollections.asReversed()) {
            val folderGuid = bookmarkStorage.addFolder(
                YouBookmarkStorage.ROOT_GUID,
                "Collection ${tabCollection.title}",
                0u
            )
            tabCollection.tabs.forEach { tab ->
                bookmarkStorage.addItem(folderGuid, tab.url, tab.title, null)
            }
        }
        // The flag is set only after every folder and item was added, so a failure part way leaves
        // it false.
        settings.collectionsMigrated = true
    }
}
