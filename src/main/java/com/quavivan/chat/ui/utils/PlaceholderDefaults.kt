package com.quavivan.chat.ui.utils

import androidx.compose.animation.core.InfiniteRepeatableSpec
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

object PlaceholderDefaults {

    /**
     * The fade and shimmer specs differ only in the duration (600 vs 1700 ms) and the repeat mode
     * (reverse vs restart); each is built on its first read.
     */
    val fadeAnimationSpec: InfiniteRepeatableSpec<Float> by lazy(LazyThreadSafetyMode.NONE) {
        infiniteRepeatable(animation = tween(durationMillis = 600, delayMillis = 200), repeatMode = RepeatMode.Reverse)
    }

    val shimmerAnimationSpec: InfiniteRepeatableSpec<Float> by lazy(LazyThreadSafetyMode.NONE) {
        infiniteRepeatable(animation = tween(durationMillis = 1700, delayMillis = 200), repeatMode = RepeatMode.Restart)
    }
}
