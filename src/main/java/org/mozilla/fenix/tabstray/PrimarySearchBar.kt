package org.mozilla.fenix.tabstray

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.Composable

/**
 * Shows [content] (the search field) while [isVisible]; the system back then calls
 * [onBackPressed] instead of leaving the tray.
 */
@Composable
fun PrimarySearchBar(
    isVisible: Boolean,
    onBackPressed: () -> Unit,
    content: @Composable () -> Unit,
) {
    BackHandler(enabled = isVisible, onBack = onBackPressed)
    AnimatedVisibility(visible = isVisible) {
        content()
    }
}
