/*
 * Matches toolbar rows whose position is Top or Auto, so rows with Auto position also count as top
 * rows.
 */
package com.quavivan.browser.components.toolbarV2

import com.quavivan.browser.toolbarV2.enums.UnifiedToolbarPosition
import com.quavivan.browser.toolbarV2.state.ToolbarRow

private object TopOrAutoRowPredicate : (ToolbarRow) -> Boolean {
    override fun invoke(row: ToolbarRow): Boolean {
        return row.position == UnifiedToolbarPosition.Top || row.position == UnifiedToolbarPosition.Auto
    }
}
