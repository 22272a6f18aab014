// Stand-in for Mozilla Android Components browser-storage-sync (mozilla.components.browser.storage.sync): bookmarks kept in memory.
package mozilla.components.browser.storage.sync

import android.content.Context
import java.util.UUID
import mozilla.components.concept.storage.BookmarkInfo
import mozilla.components.concept.storage.BookmarkNode
import mozilla.components.concept.storage.BookmarkNodeType
import mozilla.components.concept.storage.BookmarksStorage
import mozilla.components.concept.toolbar.AutocompleteProvider
import mozilla.components.concept.toolbar.AutocompleteResult

/**
 * A bookmark tree in memory, lost when the process ends. Every node sits in its parent's list of
 * children; a parent guid not yet known becomes a folder on first use (so the roots need no setup).
 */
class PlacesBookmarksStorage(context: Context) : BookmarksStorage {
    private class Entry(
        val type: BookmarkNodeType,
        val guid: String,
        var parentGuid: String?,
        var title: String?,
        var url: String?,
        val dateAdded: Long,
        val children: MutableList<String> = mutableListOf(),
    )

    private val entries = HashMap<String, Entry>()

    suspend fun warmUp() = Unit

    private fun folder(guid: String): Entry =
        entries.getOrPut(guid) { Entry(BookmarkNodeType.FOLDER, guid, null, null, null, System.currentTimeMillis()) }

    private fun node(entry: Entry, recursive: Boolean): BookmarkNode {
        val parent = entry.parentGuid?.let { entries[it] }
        return BookmarkNode(
            entry.type,
            entry.guid,
            entry.parentGuid,
            parent?.children?.indexOf(entry.guid)?.toUInt(),
            entry.title,
            entry.url,
            entry.dateAdded,
            if (entry.type == BookmarkNodeType.FOLDER) {
                entry.children.mapNotNull { entries[it] }.map { child ->
                    if (recursive) node(child, true) else node(child, false).copy(children = null)
                }
            } else {
                null
            },
        )
    }

    // The node with [guid] with its children (their children too when [recursive]), or null.
    suspend fun getTree(guid: String, recursive: Boolean = false): BookmarkNode? = synchronized(entries) {
        entries[guid]?.let { node(it, recursive) }
    }

    private fun add(type: BookmarkNodeType, parentGuid: String, url: String?, title: String?, position: UInt?): String =
        synchronized(entries) {
            val entry = Entry(type, UUID.randomUUID().toString(), parentGuid, title, url, System.currentTimeMillis())
            entries[entry.guid] = entry
            val siblings = folder(parentGuid).children
            siblings.add(position?.toInt()?.coerceAtMost(siblings.size) ?: siblings.size, entry.guid)
            entry.guid
        }

    // Each add returns the guid of the new node; a null [position] appends it to its parent.
    suspend fun addFolder(parentGuid: String, title: String, position: UInt? = null): String =
        add(BookmarkNodeType.FOLDER, parentGuid, null, title, position)

    suspend fun addSeparator(parentGuid: String, position: UInt?): String =
        add(BookmarkNodeType.SEPARATOR, parentGuid, null, null, position)

    suspend fun addItem(parentGuid: String, url: String, title: String, position: UInt?): String =
        add(BookmarkNodeType.ITEM, parentGuid, url, title, position)

    // Changes title and url where given, and moves the node to [BookmarkInfo.parentGuid] at
    // [BookmarkInfo.position] where given.
    suspend fun updateNode(guid: String, info: BookmarkInfo) {
        synchronized(entries) {
            val entry = entries[guid] ?: return
            info.title?.let { entry.title = it }
            info.url?.let { entry.url = it }
            val newParent = info.parentGuid ?: entry.parentGuid ?: return
            entry.parentGuid?.let { entries[it]?.children?.remove(guid) }
            entry.parentGuid = newParent
            val siblings = folder(newParent).children
            siblings.add(info.position?.toInt()?.coerceAtMost(siblings.size) ?: siblings.size, guid)
        }
    }

    // Removes the node and everything below it; false when there was no such node.
    suspend fun deleteNode(guid: String): Boolean = synchronized(entries) {
        val entry = entries[guid] ?: return false
        entry.parentGuid?.let { entries[it]?.children?.remove(guid) }
        fun drop(e: Entry) {
            entries.remove(e.guid)
            e.children.mapNotNull { entries[it] }.forEach { drop(it) }
        }
        drop(entry)
        true
    }

    override suspend fun searchBookmarks(query: String, limit: Int): List<BookmarkNode> = synchronized(entries) {
        entries.values.filter {
            it.type == BookmarkNodeType.ITEM &&
                (it.title?.contains(query, ignoreCase = true) == true || it.url?.contains(query, ignoreCase = true) == true)
        }.take(limit).map { node(it, false) }
    }

    // The [limit] newest bookmarks, newest first, added no earlier than [maxAge] ms before
    // [currentTime] when [maxAge] is given.
    suspend fun getRecentBookmarks(limit: Int, maxAge: Long? = null, currentTime: Long = System.currentTimeMillis()): List<BookmarkNode> =
        synchronized(entries) {
            entries.values.filter { it.type == BookmarkNodeType.ITEM && (maxAge == null || it.dateAdded >= currentTime - maxAge) }
                .sortedByDescending { it.dateAdded }
                .take(limit)
                .map { node(it, false) }
        }

    // Completes [query] to the first bookmarked address (without scheme and "www.") that starts
    // with it.
    suspend fun getAutocompleteSuggestion(query: String): AutocompleteResult? = synchronized(entries) {
        if (query.isEmpty()) return null
        val matches = entries.values.mapNotNull { it.url }.filter {
            it.substringAfter("://").removePrefix("www.").startsWith(query, ignoreCase = true)
        }
        val url = matches.firstOrNull() ?: return null
        val rest = url.substringAfter("://").removePrefix("www.")
        AutocompleteProvider.AutocompleteResult(query, query + rest.substring(query.length), url, "bookmarks", matches.size)
    }
}
