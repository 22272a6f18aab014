/*
 * Appends the fixed height given to the constructor to the given modifier and returns the chained
 * result.
 */
package com.quavivan.browser.components.toolbarV2

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

private class UnifiedToolbarRowHeightModifier(
    private val height: Dp,
): (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier = modifier.height(height)
}
