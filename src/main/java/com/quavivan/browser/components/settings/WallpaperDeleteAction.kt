/*
 * Delete handler that reports the deletion and clears the wallpaper, then opens the bottom sheet.
 */
package com.quavivan.browser.components.settings

import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class WallpaperDeleteAction(
    private val onWallpaperDeleted: () -> Unit,
    private val clearWallpaper: () -> Unit,
    private val scope: CoroutineScope,
    private val state: BottomSheetScaffoldState,
) : () -> Unit {
    override fun invoke() {
        onWallpaperDeleted()
        clearWallpaper()

        // expand() suspends while the sheet moves, so it is launched and invoke returns before the
        // sheet is open.
        scope.launch { state.bottomSheetState.expand() }
    }
}
