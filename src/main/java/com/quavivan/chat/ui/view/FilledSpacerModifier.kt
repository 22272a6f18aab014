/*
 * Applies the theme's second background colour to a given modifier; because invoke is composable,
 * it can only run during composition.
 */
package com.quavivan.chat.ui.view

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.quavivan.chat.ui.theme.theme

internal object FilledSpacerModifier : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(mod: Modifier): Modifier = mod.background(
        theme.colors.background2
    )
}
