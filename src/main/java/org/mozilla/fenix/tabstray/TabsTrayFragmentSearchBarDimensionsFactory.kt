package org.mozilla.fenix.tabstray

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.dimensionResource
import com.quavivan.browser.R

/**
 * Dimensions of the tab search bar in the [TabsTrayFragment].
 */
@Composable
internal fun TabsTrayFragmentSearchBarDimensionsFactory() = TabsTrayFragment.TabSearchBarDimensions(
    containerMarginTop = dimensionResource(R.dimen.you_tab_search_container_padding_top),
    marginTop = dimensionResource(R.dimen.you_tab_search_bar_padding_top),
    marginBottom = dimensionResource(R.dimen.you_tab_search_bar_padding_bottom),
    height = dimensionResource(R.dimen.you_tab_search_bar_height),
)
