/*
 * Describes one toolbar row: its items, placement, spacing, keyboard hiding, height resource,
 * optional padding and a unique id.
 */
package com.quavivan.browser.toolbarV2.state

import com.quavivan.browser.R
import com.quavivan.browser.toolbarV2.ToolbarItem
import com.quavivan.browser.toolbarV2.enums.UnifiedToolbarPosition
import java.util.concurrent.atomic.AtomicInteger

data class ToolbarRow(
    val name: String,
    val position: UnifiedToolbarPosition,
    val items: List<ToolbarItem> = listOf(),
    val evenlySpaced: Boolean,
    val hideWhenKeyboardIsOpened: Boolean = true,
    val height: Int = R.dimen.you_unified_toolbar_row_height,
    val padding: ToolbarRowPadding? = null,
    val id: Int = idCounter.getAndIncrement(),
) {
    data class ToolbarRowPadding(
        val top: Int? = null,
        val bottom: Int? = null,
        val start: Int? = null,
        val end: Int? = null,
    )

    companion object {
        /**
         * Starts at zero and is shared by all rows. Each row built without an explicit id takes
         * the next value, while copy() keeps the existing id.
         */
        val idCounter = AtomicInteger()
    }
}
