/*
 * Holds one toolbar row's arguments. When invoked during composition, it renders UnifiedToolbarRow
 * with exactly those stored values.
 */
package com.quavivan.browser.components.toolbarV2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.quavivan.browser.toolbarV2.ToolbarItem
import com.quavivan.browser.toolbarV2.state.ToolbarRow
import com.quavivan.browser.toolbarV2.state.ToolbarState

// Re-runs UnifiedToolbarRow with the captured arguments on recomposition.
private class UnifiedToolbarRowUpdate(
    private val modifier: Modifier,
    private val items: List<ToolbarItem>,
    private val state: ToolbarState,
    private val height: Dp,
    private val padding: ToolbarRow.ToolbarRowPadding,
    private val evenlySpace: Boolean,
) {
    /**
     * Must run from a composable context, because it emits UI through UnifiedToolbarRow.
     */
    @Composable
    operator fun invoke() {
        // evenlySpace is forwarded as spaceBetween; every other stored field is passed under its
        // own name.
        UnifiedToolbarRow(
            modifier = modifier,
            list = items,
            state = state,
            height = height,
            padding = padding,
            spaceBetween = evenlySpace,
        )
    }
}
