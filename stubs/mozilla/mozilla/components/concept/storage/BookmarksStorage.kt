// Stand-in for Mozilla Android Components concept-storage (mozilla.components.concept.storage): the bookmarks contract.
package mozilla.components.concept.storage

// Bookmarks that can be searched by title or URL.
interface BookmarksStorage {
    // At most [limit] bookmarks whose title or URL contains [query].
    suspend fun searchBookmarks(query: String, limit: Int): List<BookmarkNode>
}
