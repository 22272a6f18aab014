/*
 * Adds top padding from the stored value to the given modifier and returns it; a null value
 * applies 0.dp.
 */
package com.quavivan.browser.components.toolbarV2

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

private class UnifiedToolbarRowTopPaddingModifier(
    private val topPadding: Dp?,
): (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier = modifier.padding(top = topPadding ?: 0.dp)
}
