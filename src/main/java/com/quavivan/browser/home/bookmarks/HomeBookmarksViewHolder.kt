/*
 * Shows the user's bookmarks on the home screen as a Compose shortcut grid fed by the bookmark
 * storage's state flow. Taps and renames are delegated to the interactor. Reordering and removal
 * are sent as messages to the storage's actor channel, so the grid changes only when the storage
 * emits a new list. Drag scrolling is handed back to the containing list through toggleScroll.
 */
package com.quavivan.browser.home.bookmarks

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import com.quavivan.browser.R
import com.quavivan.browser.bookmarks.YouBookmarkStorage
import com.quavivan.browser.components.home.ShortcutGridCard
import com.quavivan.browser.components.shortcuts.ShortcutMenu
import com.quavivan.browser.components.shortcuts.ShortcutMenuData
import org.mozilla.fenix.compose.ComposeViewHolder
import org.mozilla.fenix.ext.bookmarkStorage
import org.mozilla.fenix.home.sessioncontrol.HomeBookmarksInteractor
import org.mozilla.fenix.home.sessioncontrol.SessionControlInteractor
import org.mozilla.fenix.theme.FirefoxTheme

/**
 * [ViewHolder] for displaying a list of bookmarks.
 *
 * @param view [ComposeView] hosting the content.
 * @param interactor [SessionControlInteractor] to which all user interactions are delegated.
 */
class HomeBookmarksViewHolder(
    view: ComposeView,
    viewLifecycleOwner: LifecycleOwner,
    interactor: SessionControlInteractor,
    val toggleScroll: (Boolean) -> Unit
) : ComposeViewHolder(view, viewLifecycleOwner) {
    /**
     * The constructor receives a SessionControlInteractor but stores it under the narrower
     * bookmark interface, so only bookmark callbacks are used here.
     */
    val interactor: HomeBookmarksInteractor = interactor
    val storage = view.context.bookmarkStorage
    /**
     * Menu labels are resolved once from the view's context when the holder is built. They reuse
     * the top-site rename and remove strings.
     */
    val rename = view.context.getString(R.string.rename_top_site)
    val remove = view.context.getString(R.string.remove_top_site)

    @Composable
    override fun Content() {
        FirefoxTheme {
            // Stays empty until the storage emits its first state.
            val nodes = storage.state.collectAsState(emptyList())

            ShortcutGridCard(
                name = "bookmarkShortcuts",
                data = nodes,
                maxRows = 10,
                getUrl = { it.url.orEmpty() },
                getTitle = { it.title.orEmpty() },
                toggleContainerScroll = toggleScroll,
                onSwapCompleted = { _, _ -> },
                onSwap = { list, src, dest ->
                    val n1 = list[src]
                    val n2 = list[dest]
                    storage.actor.trySend(YouBookmarkStorage.Swap(n1, n2))
                },
                onTap = { _, it -> interactor.onSelectBookmark(it) },
                menuContent = { _, it, dismiss ->
                    val items = listOf(
                        ShortcutMenuData(rename) {
                            // The node is passed on unchanged; this holder does not rename
                            // anything itself.
                            interactor.onRenameBookmark(it)
                        },
                        ShortcutMenuData(remove) {
                            // Removal is addressed by guid and, like swaps, is fire-and-forget, so
                            // the tile disappears only once storage emits an updated list.
                            storage.actor.trySend(YouBookmarkStorage.Delete(it.guid, null))
                        }
                    )
                    ShortcutMenu(items, dismiss)
                },
            )
        }
    }

    companion object {
        /**
         * Like the header's id, this is generated at runtime and keeps the two holder types
         * distinct.
         */
        val LAYOUT_ID = View.generateViewId()
    }
}
