/*
 * Lays out the toolbar rows top to bottom in list order. Each row is drawn through
 * UnifiedToolbarRow with the current shared toolbar state.
 */
package com.quavivan.browser.components.toolbarV2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.quavivan.browser.toolbarV2.state.ToolbarRow
import com.quavivan.browser.toolbarV2.state.ToolbarState
import com.quavivan.browser.utils.compose.KeyboardState

@Composable
internal fun UnifiedToolbarRowsContent(
    rows: List<ToolbarRow>,
    keyboardState: KeyboardState,
    stateDelegate: MutableState<ToolbarState>,
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        rows.forEach { row ->
            val hideRow = row.hideWhenKeyboardIsOpened && keyboardState == KeyboardState.Opened
            // A row is skipped when it has no items, or when it is set to hide and keyboardState
            // is Opened; with the keyboard closed, that row shows again.
            if (row.items.isNotEmpty() && !hideRow) {
                // Reading stateDelegate.value here makes Compose recompose the rows when the state
                // changes; row.height is a dimension resource resolved to Dp.
                UnifiedToolbarRow(
                    modifier = Modifier.fillMaxWidth(),
                    list = row.items,
                    state = stateDelegate.value,
                    height = dimensionResource(row.height),
                    spaceBetween = row.evenlySpaced,
                )
            }
        }
    }
}
