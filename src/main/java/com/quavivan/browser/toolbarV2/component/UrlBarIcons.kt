package com.quavivan.browser.toolbarV2.component

import com.quavivan.browser.components.toolbar.YouToolbarIconData

/**
 * Holds the icons to be displayed in the URL bar.
 */
data class UrlBarIcons(
    val leading: List<YouToolbarIconData> = emptyList(),
    val text: YouToolbarIconData? = null,
    val placeholder: YouToolbarIconData? = null,
    val trailing: List<YouToolbarIconData> = emptyList(),
)
