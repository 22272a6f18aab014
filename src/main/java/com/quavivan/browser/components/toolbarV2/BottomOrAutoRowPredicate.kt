/*
 * Matches toolbar rows whose position is Bottom or Auto, so rows with Auto position also count as
 * bottom rows.
 */
package com.quavivan.browser.components.toolbarV2

import com.quavivan.browser.toolbarV2.enums.UnifiedToolbarPosition
import com.quavivan.browser.toolbarV2.state.ToolbarRow

private object BottomOrAutoRowPredicate : (ToolbarRow) -> Boolean {
    override fun invoke(row: ToolbarRow): Boolean {
        return row.position == UnifiedToolbarPosition.Bottom || row.position == UnifiedToolbarPosition.Auto
    }
}
