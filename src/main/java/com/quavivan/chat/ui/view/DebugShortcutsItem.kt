/*
 * Lays out the debug screen's shortcut buttons as a single list item, wrapping them onto further
 * rows when the width runs out. Each button only forwards its tap to the callback passed in for
 * it, so the caller does all the work, from copying debug info and opening editors to refreshing
 * subscriptions, starting OAuth sign-in and logging out. The composable holds no state of its own.
 */
package com.quavivan.chat.ui.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.resources.Dimens

@Suppress("ktlint:standard:function-naming")
@OptIn(ExperimentalLayoutApi::class)
@Composable
internal fun LazyItemScope.DebugShortcutsItem(
    onCopyDebugInfoToClipboard: () -> Unit,
    navigateToFeatureFlagEditor: () -> Unit,
    onClearFeatureFlagOverrides: () -> Unit,
    navigateToSubscriptionViewer: () -> Unit,
    onRefreshSubscriptions: () -> Unit,
    onGoogleOAuth: () -> Unit,
    onAppleOAuth: () -> Unit,
    onLogout: () -> Unit,
) {
    // FlowRow needs the ExperimentalLayoutApi opt-in above. spacedBy sets only the gap between
    // buttons within a row, not between the wrapped rows.
    FlowRow(
        modifier = Modifier.fillMaxWidth(1.0f),
        horizontalArrangement = Arrangement.spacedBy(Dimens.itemSpacing),
    ) {
        // The buttons appear in this order, and their labels are fixed text rather than string
        // resources.
        DebugShortcut(text = "Copy debug info", onClick = onCopyDebugInfoToClipboard)
        DebugShortcut(text = "Feature flags", onClick = navigateToFeatureFlagEditor)
        DebugShortcut(text = "Clear flag overrides", onClick = onClearFeatureFlagOverrides)
        DebugShortcut(text = "View sub object", onClick = navigateToSubscriptionViewer)
        DebugShortcut(text = "Refresh subs", onClick = onRefreshSubscriptions)
        DebugShortcut(text = "Google OAuth", onClick = onGoogleOAuth)
        DebugShortcut(text = "Apple OAuth", onClick = onAppleOAuth)
        DebugShortcut(text = "Logout", onClick = onLogout)
    }
}
