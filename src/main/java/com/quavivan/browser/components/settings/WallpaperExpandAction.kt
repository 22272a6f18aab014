/*
 * Handler that opens the bottom sheet of the given scaffold state.
 */
package com.quavivan.browser.components.settings

import androidx.compose.material.BottomSheetScaffoldState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class WallpaperExpandAction(
    private val scope: CoroutineScope,
    private val state: BottomSheetScaffoldState,
) : () -> Unit {
    override fun invoke() {
        // Launched because expand() suspends; the caller does not wait for it.
        scope.launch { state.bottomSheetState.expand() }
    }
}
