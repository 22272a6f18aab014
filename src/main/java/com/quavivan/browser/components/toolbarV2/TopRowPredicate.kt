/*
 * Matches only rows whose position is exactly Top; rows marked Auto or Bottom return false.
 */
package com.quavivan.browser.components.toolbarV2

import com.quavivan.browser.toolbarV2.enums.UnifiedToolbarPosition
import com.quavivan.browser.toolbarV2.state.ToolbarRow

private object TopRowPredicate : (ToolbarRow) -> Boolean {
    override fun invoke(row: ToolbarRow): Boolean {
        return row.position == UnifiedToolbarPosition.Top
    }
}
