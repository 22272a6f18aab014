/*
 * Composable content that draws the tabs tray search bar and ties it to the tabs search store. On
 * each composition it reads colors and dimensions through the two composable getters, takes
 * padding and placeholder text from resources, and hands all of it to YouSearchBar. Typing
 * dispatches a TabFilterAction with the query. Clearing hides the bar, then resets the no-results
 * flag and the filter, so no stale filter stays applied while the bar is hidden.
 */
package org.mozilla.fenix.tabstray

import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import com.quavivan.browser.R
import com.quavivan.browser.components.utils.Margin
import com.quavivan.browser.components.utils.SearchColors
import com.quavivan.browser.components.utils.SearchDimensions
import com.quavivan.browser.components.utils.SearchEvents
import com.quavivan.browser.components.utils.SearchText
import com.quavivan.browser.components.utils.YouSearchBar
import com.quavivan.browser.tabstray.YouTabsTraySearchAction
import org.mozilla.fenix.ext.requireComponents

private class SearchBarContent(
    private val getSearchBarColors: @Composable () -> TabsTrayFragment.SearchBarOverrideColors,
    private val getSearchBarDimensions: @Composable () -> TabsTrayFragment.TabSearchBarDimensions,
    private val fragment: TabsTrayFragment,
    private val searchBar: ComposeView,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // The fragment's own state object is kept across recompositions, so the write in onClear
        // is visible to the fragment as well. Its value holds View visibility constants such as
        // View.INVISIBLE, not a boolean.
        val visibleState = remember {
            fragment.searchBarVisibleState
        }
        // The same horizontal padding is used for both the start and end margins of the bar.
        val horizontalPadding = dimensionResource(R.dimen.you_tab_search_bar_padding_horizontal)
        val placeholderText = stringResource(R.string.you_tabs_search_hint)
        // Both getters are composable and are called on every composition, so colors and
        // dimensions are resolved in the current composition rather than cached.
        val colors = getSearchBarColors()
        val searchBackgroundColor = colors.background
        val searchBackgroundInputColor = colors.searchBackground
        val dimensions = getSearchBarDimensions()
        // onClear hides the host ComposeView and sets the shared state to INVISIBLE before it
        // dispatches. The two clearing actions are needed because hiding the bar does not by
        // itself drop the filter or the no-results flag in the store.
        YouSearchBar(
            visible = visibleState.value,
            dimensions = SearchDimensions(
                height = dimensions.height,
                searchBarMargin = Margin(
                    start = horizontalPadding,
                    end = horizontalPadding,
                    top = dimensions.marginTop,
                    bottom = dimensions.marginBottom,
                ),
                containerMargin = Margin(top = dimensions.containerMarginTop),
            ),
            events = SearchEvents(
                onClear = {
                    searchBar.setVisibility(View.INVISIBLE)
                    visibleState.value = View.INVISIBLE
                    // Make sure we clean our UI state when hiding the search bar
                    val toolbarStore = fragment.requireComponents.core.tabsSearchStore
                    toolbarStore.dispatch(YouTabsTraySearchAction.ShowNoResultsAction(false))
                    toolbarStore.dispatch(YouTabsTraySearchAction.TabFilterAction(null))
                },
            ),
            text = SearchText(
                placeholder = placeholderText,
            ),
            colors = SearchColors.getDefault(
                backgroundColor = searchBackgroundColor,
                searchBackgroundColor = searchBackgroundInputColor,
            ),
            onQueryChanged = { query ->
                val toolbarStore = fragment.requireComponents.core.tabsSearchStore
                toolbarStore.dispatch(YouTabsTraySearchAction.TabFilterAction(query))
            },
        )
    }
}
