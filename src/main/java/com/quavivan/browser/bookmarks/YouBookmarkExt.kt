package com.quavivan.browser.bookmarks

import android.util.Log
import com.quavivan.browser.utils.findAndReplace
import mozilla.appservices.places.BookmarkRoot
import mozilla.components.concept.storage.BookmarkNode

/**
 * Nodes whose parentGuid equals this id are treated as entries of the top-level list.
 */
val root = BookmarkRoot.Mobile.id

/**
 * Find a bookmark node matching the given [guid]. Optionally can pass a [path] of nodes with which
 * the resulting path starts, if matched.
 *
 * @param guid GUID to find.
 * @param path folders traversed in order to find the node matching the [guid].
 * @param recursive whether to traverse descendant folders to find the [guid] [BookmarkNode].
 *
 * @return list of bookmark nodes from top-level to bottom-level (root to child).
 */
fun List<BookmarkNode>.find(
    guid: String,
    path: List<BookmarkNode> = emptyList(),
    recursive: Boolean = true
): List<BookmarkNode>? {
    // Base case: find item within the given 'bookmarks' tree.
    for (bookmark in this) {
        // The path ends with the matching node itself, e.g. a child of folder A yields [A, child].
        val pathUp = path + bookmark
        if (bookmark.guid == guid) {
            return pathUp
        }
        // This node isn't what we're looking for, recurse deeper.
        if (recursive && bookmark.children != null) {
            val pathFound = bookmark.children!!.find(guid, pathUp)
            if (pathFound != null) {
                return pathFound
            }
        }
    }
    return null
}

/**
 * Find all bookmark nodes matching the given [url], including those in descendant folders.
 *
 * @param url to find.
 * @param found list collecting the matching nodes.
 *
 */
fun List<BookmarkNode>.findUrl(
    url: String,
    found: MutableList<BookmarkNode> = mutableListOf()
): MutableList<BookmarkNode>? {
    for (bookmark in this) {
        if (bookmark.url == url) {
            found.add(bookmark)
        }
        // Matches within descendants are collected into the same list.
        bookmark.children?.findUrl(url, found)
    }
    // No match is reported as null rather than an empty list.
    return found.ifEmpty {
        null
    }
}

fun List<BookmarkNode>.insert(node: BookmarkNode): List<BookmarkNode> {

    // A node without a parent can't be placed, leave the tree unchanged.
    if (node.parentGuid == null) {
        return this
    }

    if (node.parentGuid == root) {
        // Top-level node: insert it directly into this list.
        return this
            .toMutableList()
            .also { list ->
                node.position?.let {
                    // position must not exceed the sibling count; without a position the node is
                    // appended.
                    list.add(it.toInt(), node)
                } ?: list.add(node)
            }
            .updatePositions()
    }

    // If the parent isn't in the tree, update returns the list unchanged.
    return update(node.parentGuid!!) {
        copy(
            children = children?.toMutableList()?.also { list ->
                node.position?.let {
                    list.add(it.toInt(), node)
                } ?: list.add(node)
            }?.updatePositions() ?: listOf(node)
        )
    }
}

fun List<BookmarkNode>.delete(guid: String): List<BookmarkNode> = update(guid) { null }

fun List<BookmarkNode>.move(parentGuid: String, guid: String, position: UInt?): List<BookmarkNode> =
    update(parentGuid) {
        copy(children = children?.let { move(it, guid, position) })
    }

/**
 * to indexes the list after removal: moving a in [a, b, c] to 2 gives [b, c, a]. An unknown guid
 * leaves the order unchanged.
 */
fun move(tree: List<BookmarkNode>, targetGuid: String, to: UInt?): List<BookmarkNode> {
    val mList = tree.toMutableList()
    val idx = mList.indexOfFirst { it.guid == targetGuid }
    if (idx != -1) {
        val removed = mList.removeAt(idx)
        to?.let { mList.add(it.toInt(), removed) } ?: mList.add(removed)
        return mList.updatePositions()
    }
    return mList
}

/**
 * Rebuild the tree of bookmarks with the node matching [guid] replaced by the result of [update].
 * A null result removes the node; a result with another parent is moved under that parent.
 *
 * @param guid GUID of the node to update.
 * @param update callback called with the node matching the [guid].
 *
 * @return the updated tree.
 */
fun List<BookmarkNode>.update(
    guid: String,
    update: BookmarkNode.() -> BookmarkNode?
): List<BookmarkNode> {
    // Reversed so the matched node comes first, followed by its ancestors up to a top-level node.
    val path = this.find(guid)
        ?.reversed()
        ?.toMutableList()
        ?: return this

    val item = path.removeAt(0)
    val updated = update(item)
    var lastNode: BookmarkNode? = updated
    // A node whose parent changed is removed from its old place and inserted under the new parent.
    val insertNode = if (updated?.parentGuid != item.parentGuid) {
        lastNode?.copy(position = null).also {
            lastNode = null
        }
    } else null

    // Top-level node: replace it directly within this list.
    if (item.parentGuid == root) {
        if (insertNode != null) {
            return this.findAndReplace(true, false, { this.guid == guid }, { null })
                .insert(insertNode.copy(position = null))
        }

        return this.findAndReplace(true, lastNode?.position == null, { this.guid == guid }, { lastNode })
    }

    // The node sits in this list but its parent isn't root, so there is no ancestor to rebuild.
    if (path.isEmpty()) {
        Log.w(
            "You.com",
            "Unexpected state encountered while updating bookmarks, ignoring update"
        )

        return this // Return the list unchanged.
    }

    // Else, we're now in a loop, setting updated nodes at every depth level.
    // Use 'lastNode' to accumulate and update the tree bottom-up.
    var current = path.removeAt(0)

    // Each pass rebuilds one ancestor around its changed child. Ancestors keep their guid, so the
    // next level up matches by lastNode.guid.
    while (true) {
        current = current.copy(
            children = current.children?.let { children ->
                children.findAndReplace(
                    true,
                    current.position == null,
                    { this.guid == (lastNode?.guid ?: item.guid) },
                    { lastNode }
                ).let {
                    // lastNode is null only on the first pass of a removal; the remaining siblings
                    // are then renumbered.
                    if (lastNode == null) {
                        it.updatePositions()
                    } else {
                        it
                    }
                }
            } ?: lastNode?.let {
                listOf(it)
            } ?: emptyList()
        )

        if (path.isEmpty()) {
            break
        } else {
            lastNode = current
            current = path.removeAt(0)
        }
    }

    // Replace the top-level ancestor, then add a reparented node to the end of its new parent.
    return this.findAndReplace(true, false, { this.guid == current.guid }, { current }).let {
        if (insertNode != null) {
            it.insert(insertNode.copy(position = null))
        } else {
            it
        }
    }
}

/**
 * Positions follow list order, e.g. [x, y, z] become 0, 1, 2.
 */
private fun List<BookmarkNode>.updatePositions(): List<BookmarkNode> {
    return this.mapIndexed { index, bm ->
        bm.copy(position = index.toUInt())
    }
}
