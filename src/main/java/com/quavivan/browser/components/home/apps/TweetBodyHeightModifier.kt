package com.quavivan.browser.components.home.apps

import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

// Clamps the body height to the maximum text height.
internal class TweetBodyHeightModifier(
    private val height: Dp,
    private val textMaxHeight: Dp
) : (Modifier) -> Modifier {
    override fun invoke(modifier: Modifier): Modifier {
        // Example: height 120.dp with textMaxHeight 80.dp gives 80.dp, while a height of 60.dp
        // stays 60.dp.
        return modifier.height(minOf(height, textMaxHeight))
    }
}
