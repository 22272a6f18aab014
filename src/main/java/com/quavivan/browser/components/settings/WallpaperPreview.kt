/*
 * Hosts an AppCompat image view in Compose. factory builds it once, and each run of update
 * launches wallpaper.loadIntoView in a scope bound to this composition, which cancels any load
 * still running when the preview leaves it.
 */
package com.quavivan.browser.components.settings

import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.quavivan.browser.home.wallpaper.Wallpaper
import kotlinx.coroutines.launch

/**
 * Shows [wallpaper] as it fills the home screen's background.
 */
@Composable
fun WallpaperPreview(wallpaper: Wallpaper) {
    val scope = rememberCoroutineScope()
    AndroidView(
        factory = { context -> AppCompatImageView(context) },
        modifier = Modifier.fillMaxSize(),
        update = { view -> scope.launch { wallpaper.loadIntoView(view) } },
    )
}
