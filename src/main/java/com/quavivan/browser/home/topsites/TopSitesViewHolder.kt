/*
 * Shows the top sites as a Compose shortcut grid driven by the storage's observed state, so each
 * storage update redraws the grid. During a drag, each swap is applied to storage at once, and a
 * single reorder sync runs when the swap completes. Taps and menu actions go to the interactor.
 */
package com.quavivan.browser.home.topsites

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.LifecycleOwner
import com.quavivan.browser.R
import com.quavivan.browser.components.home.ShortcutGridCard
import com.quavivan.browser.components.shortcuts.ShortcutMenu
import com.quavivan.browser.components.shortcuts.ShortcutMenuData
import mozilla.components.feature.top.sites.TopSite
import org.mozilla.fenix.compose.ComposeViewHolder
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.ext.settings
import org.mozilla.fenix.home.sessioncontrol.SessionControlInteractor
import org.mozilla.fenix.theme.FirefoxTheme

@Suppress("MagicNumber")
class TopSitesViewHolder(
    view: ComposeView,
    viewLifecycleOwner: LifecycleOwner,
    private val interactor: SessionControlInteractor,
    private val toggleScroll: (Boolean) -> Unit,
) : ComposeViewHolder(view, viewLifecycleOwner) {

    companion object {
        /**
         * Created once per process when the companion loads and shared by all holders of this
         * type.
         */
        val LAYOUT_ID = View.generateViewId()
    }

    private val storage = view.context.components.core.youTopSitesStorage
    /**
     * These context lookups happen once per holder, so a changed row count reaches only holders
     * created afterwards.
     */
    private val maxRows = view.context.settings().topSitesRowCount
    private val rename = view.context.getString(R.string.rename_top_site)
    private val remove = view.context.getString(R.string.remove_top_site)
    private val deleteFromHistory = view.context.getString(R.string.delete_from_history)

    @Composable
    override fun Content() {
        FirefoxTheme {
            // Collected inside the theme block, so every new storage state recomposes the grid for
            // as long as this content stays composed.
            val state = storage.state.collectAsState()
            // A null title becomes an empty string. The swap callbacks ignore their first argument
            // and pass only the two indices to storage.
            ShortcutGridCard(
                name = "topSiteShortcuts",
                data = state,
                maxRows = maxRows,
                getUrl = { it.url },
                getTitle = { it.title ?: "" },
                toggleContainerScroll = toggleScroll,
                onSwapCompleted = { _, _ -> storage.syncReorder() },
                onSwap = { _, i, j -> storage.swapItems(i, j) },
                onTap = { _, item -> interactor.onSelectTopSite(item) },
                menuContent = { _, item, dismiss ->
                    ShortcutMenu(
                        menuItems = listOf(
                            ShortcutMenuData(rename) { interactor.onRenameTopSiteClicked(item) },
                            // Pinned and default sites are removed; others are deleted from history.
                            ShortcutMenuData(if (item is TopSite.Pinned || item is TopSite.Default) remove else deleteFromHistory) {
                                // Both labels lead to the same interactor call, so only the
                                // wording differs and the handling is left to the interactor.
                                interactor.onRemoveTopSiteClicked(item)
                            },
                        ),
                        dismiss = dismiss
                    )
                },
            )
        }
    }
}
