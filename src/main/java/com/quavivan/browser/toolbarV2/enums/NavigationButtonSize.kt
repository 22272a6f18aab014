package com.quavivan.browser.toolbarV2.enums

import androidx.annotation.DimenRes
import com.quavivan.browser.R

/**
 * Unified toolbar button sizes, each with the dimension of its icon.
 */
enum class NavigationButtonSize(@DimenRes val res: Int) {
    Small(R.dimen.you_unified_toolbar_icon_size_small),
    Normal(R.dimen.you_unified_toolbar_icon_size_normal),
    Large(R.dimen.you_unified_toolbar_icon_size_large),
    ExtraLarge(R.dimen.you_unified_toolbar_icon_size_extra_large),
    Revamp(R.dimen.you_unified_toolbar_revamp_nav_bar_icon_size),
}
