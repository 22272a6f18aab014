// Stand-in for Mozilla Android Components concept-storage (mozilla.components.concept.storage): bookmark data.
package mozilla.components.concept.storage

// A bookmark, folder or separator; [children] is null when not loaded (and for non-folders).
data class BookmarkNode(
    val type: BookmarkNodeType,
    val guid: String,
    val parentGuid: String?,
    val position: UInt?,
    val title: String?,
    val url: String?,
    val dateAdded: Long,
    val children: List<BookmarkNode>?,
)

enum class BookmarkNodeType {
    ITEM,
    FOLDER,
    SEPARATOR,
}

// The editable fields of a bookmark node.
data class BookmarkInfo(
    val parentGuid: String?,
    val position: UInt?,
    val title: String?,
    val url: String?,
)
