package com.quavivan.browser.components.toolbar

/**
 * Toolbar icon sizes, smallest first; YouToolbar maps each to its you_toolbar_icon_size_* dimension.
 */
enum class YouToolbarIconSize {
    ExtraSmall,
    Small,
    Medium,
    Large,
}
