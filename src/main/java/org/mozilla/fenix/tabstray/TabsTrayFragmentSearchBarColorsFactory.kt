package org.mozilla.fenix.tabstray

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.quavivan.browser.R

/**
 * Override colors for the tab search bar in [TabsTrayFragment].
 */
@Composable
internal fun TabsTrayFragmentSearchBarColorsFactory() = TabsTrayFragment.SearchBarOverrideColors(
    background = colorResource(
        R.color.fx_mobile_layer_color_2,
    ),
    searchBackground = colorResource(
        R.color.fx_mobile_layer_color_1,
    ),
)
