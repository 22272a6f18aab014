package org.mozilla.fenix.tabstray

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import com.quavivan.browser.R

/**
 * Dimensions of the tab search bar in the [TabsTrayFragment].
 */
@Composable
internal fun TabsTrayFragmentSearchBarDimensionsFactory() = TabsTrayFragment.TabSearchBarDimensions(
    containerPaddingTop = dimensionResource(R.dimen.you_tab_search_container_padding_top),
    searchBarPaddingTop = dimensionResource(R.dimen.you_tab_search_bar_padding_top),
    searchBarPaddingBottom = dimensionResource(R.dimen.you_tab_search_bar_padding_bottom),
    searchBarHeight = dimensionResource(R.dimen.you_tab_search_bar_height),
)
