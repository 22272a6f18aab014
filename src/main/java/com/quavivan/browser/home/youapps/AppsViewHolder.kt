/*
 * Shows a grid of app shortcuts that can be reordered by dragging, with a footer button that opens
 * a fixed apps entry. The grid reads storage.state, while each drag step swaps two entries in
 * storage.cache through onSwap. When the drag ends, onSwapCompleted writes the cache order to
 * settings. Taps on grid entries and on the footer both go to the interactor's onOpenApp. The
 * caller's toggleScroll receives the grid's requests to lock or unlock scrolling of the outer
 * container.
 */
package com.quavivan.browser.home.youapps

import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.LifecycleOwner
import com.quavivan.browser.R
import com.quavivan.browser.components.home.HomeButton
import com.quavivan.browser.components.home.ShortcutGridCard
import com.quavivan.browser.utils.compose.textDimensionResource
import com.quavivan.browser.youapps.App
import com.quavivan.browser.youapps.AppStorage
import com.quavivan.browser.youapps.YouApps
import org.mozilla.fenix.compose.ComposeViewHolder
import org.mozilla.fenix.ext.components
import org.mozilla.fenix.home.sessioncontrol.AppsInteractor
import org.mozilla.fenix.home.sessioncontrol.SessionControlInteractor
import org.mozilla.fenix.theme.FirefoxTheme

class AppsViewHolder(
    view: ComposeView,
    viewLifecycleOwner: LifecycleOwner,
    interactor: SessionControlInteractor,
    val toggleScroll: (Boolean) -> Unit,
) :
    ComposeViewHolder(view, viewLifecycleOwner) {

    /**
     * Stored as AppsInteractor, so the SessionControlInteractor passed in must also be of that
     * type.
     */
    val interactor: AppsInteractor = interactor
    /**
     * Built once per holder in init from two string resources, with 0 and false for the other App
     * fields; only the footer button uses it, and it is never part of the grid.
     */
    val appsHome: App
    /**
     * Looked up once when the holder is created, so every composition uses the same storage.
     */
    val storage: AppStorage = view.context.components.core.appStorage

    init {
        val (title, url) = view.context.run {
            val t = getString(R.string.you_apps_button_title)
            val u = getString(R.string.you_apps_button_url)
            t to u
        }
        appsHome = App(title, url, 0, false)
    }

    @Composable
    override fun Content() {
        FirefoxTheme {
            // Trace of onSwap with f=3, t=1 on [A,B,C,D]: a=1, b=3; removing index 3 gives
            // [A,B,C], removing index 1 gives [A,C], inserting D at 1 gives [A,D,C], and inserting
            // B at 3 gives [A,D,C,B]. The menuContent lambda draws nothing.
            ShortcutGridCard(
                name = "youAppShortcuts",
                data = storage.state.collectAsState(),
                maxRows = 4,
                overrideFontSize = textDimensionResource(R.dimen.you_shortcut_grid_you_font_size),
                getUrl = { it.url },
                getTitle = { it.title },
                getIcon = { it.icon },
                toggleContainerScroll = toggleScroll,
                onSwapCompleted = { _, _ ->
                    // Persist the current order as the known apps matching each cached icon
                    storage.settings.youAppsOrder = storage.cache.value.mapNotNull {
                        // mapNotNull drops icons that have no YouApps.map entry, so a cache of
                        // three apps with one unknown icon saves an order of only two.
                        YouApps.map[it.icon]
                    }
                },
                onSwap = { _, f, t ->
                    // Swap the two entries, removing the higher index first so the lower stays valid
                    val cache = storage.cache
                    val list = cache.value.toMutableList()
                    val (a, b) = if (f < t) f to t else t to f
                    val ba = list.removeAt(b)
                    val aa = list.removeAt(a)
                    list.add(a, ba)
                    list.add(b, aa)
                    cache.value = list
                },
                onTap = { _: Int, a: App -> interactor.onOpenApp(a) },
                menuContent = { _, _, _ -> },
                footer = {
                    val label = stringResource(R.string.you_apps_button_title)

                    val horizontal = dimensionResource(R.dimen.you_shortcut_grid_you_app_button_margin_horizontal)
                    val bottom = dimensionResource(R.dimen.you_shortcut_grid_you_app_button_margin_bottom)

                    val modifier = Modifier.padding(
                        start = horizontal,
                        end = horizontal,
                        bottom = bottom
                    )

                    HomeButton(
                        modifier = modifier,
                        text = label,
                        onClick = { interactor.onOpenApp(appsHome) }
                    )
                }
            )
        }
    }

    companion object {
        /**
         * Generated once per process when the companion loads, so the id differs from any other id
         * made by generateViewId.
         */
        val LAYOUT_ID = View.generateViewId()
    }
}
