/*
 * Keeps an in-memory copy of the bookmark tree below the mobile root next to a disk-backed Places
 * storage, and answers lookups by guid or URL from that copy. The public suspend functions wrap
 * each request in an action that carries a CompletableDeferred, send it to a single actor and
 * await the deferred. The actor takes actions one at a time, changing the cache before any disk
 * write it launches. The cache holds nothing until warmUp has loaded the tree from disk.
 */
package com.quavivan.browser.bookmarks

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

import mozilla.appservices.places.BookmarkRoot
import mozilla.components.browser.storage.sync.PlacesBookmarksStorage
import mozilla.components.concept.storage.BookmarkInfo
import mozilla.components.concept.storage.BookmarkNode
import mozilla.components.concept.storage.BookmarkNodeType
import mozilla.components.concept.storage.BookmarksStorage
import mozilla.components.concept.toolbar.AutocompleteProvider

/**
 * You-specific wrapper for [PlacesBookmarksStorage] that keeps an in-memory cache of the bookmarks tree
 * below the mobile root.
 *
 * Handles a few things:
 * - [lazyDiskStorage] loading and [warmUp] lifecycle bits around [PlacesBookmarksStorage]
 * - fetching, returning, updating bookmarks tree, including [BookmarksStorage] interface bits and
 * - cache lookups for non-read bookmarks queries. For example, resolving bookmark presence for a given URL.
 * - avoiding hard-coded root folder name
 *
 * Note that the cache is only loaded in [warmUp], so changes to bookmarks made outside of this class
 * are not visible through it.
 */
class YouBookmarkStorage(
        lazyDiskStorage: Lazy<PlacesBookmarksStorage>,
        private val rootBookmarkFolderName: String?,
        private val scope: CoroutineScope
) : BookmarksStorage, AutocompleteProvider {
  companion object {
    /**
     * Exposed as a static field to Java callers; it is both the disk root queried in warmUp and
     * the guid of the virtual root built here.
     */
    @JvmField
    val ROOT_GUID: String = BookmarkRoot.Mobile.id
  }

  /**
   * Top-level nodes under the mobile root, empty until warmUp. Each change assigns a new list
   * instead of editing in place, so collectors of state and rootState see every change.
   */
  private val cache = MutableStateFlow(emptyList<BookmarkNode>())

  /**
   * The cached children of the mobile root, as they change.
   */
  val state = cache.asStateFlow()

  /**
   * Lazily starts mapping at the first subscriber and never stops. The initial value is built from
   * cache.value at construction, which is normally still the empty list.
   */
  val rootState = cache.asStateFlow().map { nodes ->
    // "Virtual" root folder enclosing all cached top-level nodes.
    BookmarkNode(
        BookmarkNodeType.FOLDER,
        ROOT_GUID,
        null,
        null,
        rootBookmarkFolderName,
        null,
        0,
        nodes)
  }.stateIn(scope, SharingStarted.Lazily, BookmarkNode(
      BookmarkNodeType.FOLDER,
      ROOT_GUID,
      null,
      null,
      rootBookmarkFolderName,
      null,
      0,
      cache.value))

  /**
   * Resolved from the Lazy on first access, so constructing this class does not open the disk
   * storage.
   */
  private val diskStorage: PlacesBookmarksStorage by lazyDiskStorage

  /**
   * Processes [BookmarkAction]s one after another, keeping the cache in step with the disk storage.
   */
  @Suppress("OPT_IN_USAGE")
  internal val actor = scope.actor<BookmarkAction> {
    // Actions are handled in send order, but the coroutines launched below run on their own, so
    // their disk calls can finish after later actions have run.
    for (action in channel) {
      when (action) {
        is Get -> {
          // The matches returned by find decide the result: null or empty gives null, and
          // otherwise the last match is returned.
          val node = cache.value.find(action.guid)
          action.result.complete(
              when {
                node == null -> null
                node.isEmpty() -> null
                node.size == 1 -> node.last()
                else -> {
                  // TODO hm? there seem to be two nodes matching the requested guid. no idea what that means.
                  node.last()
                }
              })
        }
        is Insert -> {
          // Suspends the actor until the disk returns a guid, so later actions wait behind an
          // insert.
          insert(action)
        }
        is Update -> {
          // Null fields in info keep the cached value. Position is always replaced, so a null
          // position clears it.
          cache.value = cache.value.update(action.guid) { val node = this
            node.copy(
                parentGuid = action.info.parentGuid ?: node.parentGuid,
                title = action.info.title ?: node.title,
                url = action.info.url ?: node.url,
                position = action.info.position
            )
          }
          scope.launch {
            diskStorage.updateNode(action.guid, action.info)
          }
          // Completed as soon as the disk write is launched, so updateNode returns before the disk
          // has the change.
          action.completionHandle?.complete(Unit)
        }
        is Move -> {
          // Nodes without a parent are left in place.
          val originGuid = action.item.parentGuid ?: continue
          // For a top-level item the root list itself is reordered; otherwise the parent's
          // children are rewritten, and a parent whose children are null keeps null.
          cache.value = if (originGuid == ROOT_GUID) {
            move(cache.value, action.item.guid, action.destination)
          } else {
            cache.value.update(originGuid) { val node = this
              node.copy(children = node.children?.let { move(it, action.item.guid, action.destination) })
            }
          }
          scope.launch {
            // Passes the original parent guid, so only the position within the same folder
            // changes.
            diskStorage.updateNode(
                action.item.guid,
                BookmarkInfo(
                    originGuid,
                    action.destination,
                    action.item.title,
                    action.item.url)
            )
          }
          action.completionHandle?.complete(Unit)
        }
        is Swap -> {
          throw NullPointerException()
        }
        is Delete -> {
          // TODO beware whack-e-mole.
          cache.value = cache.value.update(action.guid) { null }
          scope.launch {
            val result = diskStorage.deleteNode(action.guid)
            // Unlike Update, the caller's deferred completes only after the disk delete, with its
            // result.
            action.successful?.complete(result)
          }
        }
        is Search -> {
          // Search and Recent read from disk, not the cache, in launched coroutines so the actor
          // is not held.
          scope.launch {
            action.result.complete(diskStorage.searchBookmarks(action.query, action.limit))
          }
        }
        is Recent -> {
          scope.launch {
            val bookmarks = diskStorage.getRecentBookmarks(action.limit, action.maxAge, action.currentTime)
            action.result?.complete(bookmarks)
          }
        }
      }
    }
  }

  private suspend fun insert(action: Insert) {
    // A null parent is sent to disk as ROOT_GUID, and a null title or URL as an empty string.
    // Example: addFolder(null, "Work", 0u) calls disk addFolder(ROOT_GUID, "Work", 0u), while the
    // cached node keeps parentGuid null.
    val guid = when (action.type) {
      BookmarkNodeType.FOLDER -> diskStorage.addFolder(
          parentGuid = action.parentGuid ?: ROOT_GUID,
          title = action.title ?: "",
          position = action.position
      )
      BookmarkNodeType.SEPARATOR -> {
        diskStorage.addSeparator(action.parentGuid ?: ROOT_GUID, action.position)
      }
      BookmarkNodeType.ITEM -> {
        diskStorage.addItem(
            parentGuid = action.parentGuid ?: ROOT_GUID,
            url = action.url ?: "",
            title = action.title ?: "",
            position = action.position)
      }
    }

    cache.value = cache.value.insert(BookmarkNode(
        action.type,
        guid,
        action.parentGuid,
        action.position,
        action.title,
        action.url,
        0,
        null
    ))
    // Completed only after the cache holds the new node, so a caller resuming from addFolder or
    // addItem can find it through getTreeSync.
    action.generatedGuid.complete(guid)
  }

  /**
   * There are no pending reads to cancel; the request is ignored.
   */
  override fun cancelReads(nextQuery: String) = Unit

  /**
   * Answered by the disk storage, not the cache.
   */
  override suspend fun getAutocompleteSuggestion(query: String): AutocompleteProvider.AutocompleteResult? {
    // TODO faster with caching?
    return diskStorage.getAutocompleteSuggestion(query)
  }

  /**
   * Reads cache.value directly without going through the actor, so it may run before actions
   * already sent have been handled.
   */
  fun getTreeSync(guid: String): BookmarkNode? {
    return if (guid == ROOT_GUID) {
      // Same virtual root structure as [rootState].
      BookmarkNode(
          BookmarkNodeType.FOLDER,
          ROOT_GUID,
          null,
          null,
          rootBookmarkFolderName,
          null,
          0,
          cache.value
      )
    } else {
      // Same match rules as Get: none or empty gives null, and otherwise the last match.
      val nodes = cache.value.find(guid) ?: return null
      return when {
        nodes.isEmpty() -> null
        nodes.size == 1 -> {
          nodes.lastOrNull()
        }
        else -> {
          // TODO hm. what's a better way to resolve collisions?
          nodes.lastOrNull()
        }
      }
    }
  }

  fun getBookmarksWithUrl(url: String): List<BookmarkNode> {
    val nodes = ArrayList<BookmarkNode>()
    // Matches are gathered into nodes; a null result from findUrl becomes an empty list.
    return cache.value.findUrl(url, nodes) ?: emptyList()
  }

  /**
   * Whether a cached bookmark has exactly [url].
   */
  fun isBookmarked(url: String): Boolean = getBookmarksWithUrl(url).isNotEmpty()

  override val autocompletePriority: Int
    get() = 0

  /**
   * Returns the guid the disk assigned, after the actor has handled the Insert.
   */
  suspend fun addFolder(parentGuid: String?, title: String?, position: UInt?): String {
    val future = CompletableDeferred<String>()
    val new = Insert(parentGuid, null, title, position, BookmarkNodeType.FOLDER, future)
    actor.send(new)
    return future.await()
  }

  suspend fun addItem(parentGuid: String?, url: String?, title: String?, position: UInt?): String {
    val future = CompletableDeferred<String>()
    val new = Insert(parentGuid, url, title, position, BookmarkNodeType.ITEM, future)
    actor.send(new)
    return future.await()
  }

  /**
   * Unlike getTreeSync, this is queued behind earlier actions, so it sees their cache changes.
   */
  suspend fun getBookmark(guid: String): BookmarkNode? {
    val result = CompletableDeferred<BookmarkNode?>()
    actor.send(Get(guid, result))
    return result.await()
  }

  override suspend fun searchBookmarks(query: String, limit: Int): List<BookmarkNode> {
    val result = CompletableDeferred<List<BookmarkNode>>()
    actor.send(Search(query, limit, result))
    return result.await()
  }

  /**
   * Returns once the cache is updated and the disk write is launched, not when the disk write
   * ends.
   */
  suspend fun updateNode(guid: String, info: BookmarkInfo) {
    val completion = CompletableDeferred<Unit>()
    actor.send(Update(guid, info, completion))
    completion.await()
  }

  /**
   * Must run before the cache is useful. It loads the whole subtree under the mobile root; if the
   * tree or its children are null, the cache keeps its current list.
   */
  suspend fun warmUp() {
    diskStorage.warmUp()
    val root = diskStorage.getTree(ROOT_GUID, true)
    cache.value = root?.children ?: return
  }

  /**
   * Actions handled one at a time by [actor].
   */
  sealed interface BookmarkAction

  data class Get(
      val guid: String,
      val result: CompletableDeferred<BookmarkNode?>
  ) : BookmarkAction

  data class Search(
      val query: String,
      val limit: Int,
      val result: CompletableDeferred<List<BookmarkNode>>
  ) : BookmarkAction

  /**
   * The defaults let a Recent be sent without a result; the disk query still runs.
   */
  data class Recent(
      val limit: Int = 0,
      val maxAge: Long? = null,
      val currentTime: Long = 0L,
      val result: CompletableDeferred<List<BookmarkNode>>? = null
  ) : BookmarkAction

  /**
   * generatedGuid receives the guid created by the disk storage.
   */
  data class Insert(
      val parentGuid: String?,
      val url: String?,
      val title: String?,
      val position: UInt?,
      val type: BookmarkNodeType,
      val generatedGuid: CompletableDeferred<String>
  ) : BookmarkAction

  data class Update(
      val guid: String,
      val info: BookmarkInfo,
      val completionHandle: CompletableDeferred<Unit>? = null,
  ) : BookmarkAction

  data class Delete(
      val guid: String,
      val successful: CompletableDeferred<Boolean>? = null
  ) : BookmarkAction

  data class Swap(
      val origin: BookmarkNode,
      val destination: BookmarkNode,
      val completionHandle: CompletableDeferred<Unit>? = null
  ) : BookmarkAction

  /**
   * destination is the new position inside the item's current parent; the parent itself is not
   * changed.
   */
  data class Move(
      val item: BookmarkNode,
      val destination: UInt,
      val completionHandle: CompletableDeferred<Unit>? = null
  ) : BookmarkAction
}
