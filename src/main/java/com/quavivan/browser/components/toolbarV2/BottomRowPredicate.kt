/*
 * Matches only rows whose position is exactly Bottom; rows marked Auto or Top return false.
 */
package com.quavivan.browser.components.toolbarV2

import com.quavivan.browser.toolbarV2.enums.UnifiedToolbarPosition
import com.quavivan.browser.toolbarV2.state.ToolbarRow

private object BottomRowPredicate : (ToolbarRow) -> Boolean {
    override fun invoke(row: ToolbarRow): Boolean {
        return row.position == UnifiedToolbarPosition.Bottom
    }
}
