package com.quavivan.browser.utils.compose.drag

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListLayoutInfo

/**
 * The laid-out item at [index], or null when that item is not visible.
 */
fun LazyListLayoutInfo.itemInfoByIndex(index: Int): LazyListItemInfo? =
    visibleItemsInfo.firstOrNull { it.index == index }
