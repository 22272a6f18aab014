package com.quavivan.chat.ui.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import app.logging.LayoutSettings
import com.quavivan.chat.ui.navigation.YouNavigator

/**
 * The debug screen's list items, one LazyColumn item each. The item classes are called from a
 * composable lambda: a class passed as the item content itself has no composable invoke to call.
 */
internal fun LazyListScope.BackButton(navigator: YouNavigator) = item { BackButtonItem(navigator) }

internal fun LazyListScope.Spacer(filled: Boolean) = item { SpacerItem(filled)(this) }

internal fun LazyListScope.DebugInfo(debugInfoString: String) = item { DebugInfoItem(debugInfoString) }

internal fun LazyListScope.DebugShortcuts(
    copy: () -> Unit,
    refresh: () -> Unit,
    sheetFeatureFlags: () -> Unit,
    sheetSubscription: () -> Unit,
    clearFlags: () -> Unit,
    refreshSession: () -> Unit,
    signOut: () -> Unit,
    expireToken: () -> Unit,
) = item {
    DebugShortcutsItem(
        onCopyDebugInfoToClipboard = copy,
        navigateToFeatureFlagEditor = sheetFeatureFlags,
        onClearFeatureFlagOverrides = clearFlags,
        navigateToSubscriptionViewer = sheetSubscription,
        onRefreshSubscriptions = refresh,
        onGoogleOAuth = refreshSession,
        onAppleOAuth = expireToken,
        onLogout = signOut,
    )
}

internal fun LazyListScope.EnvironmentToggle(
    isProd: Boolean,
    envOverrideEnabled: Boolean,
    isProdOverrideValue: Boolean,
    onEnabledChanged: (Boolean) -> Unit,
    onProdChanged: (Boolean) -> Unit,
) = item { EnvironmentToggleItem(isProd, isProdOverrideValue, envOverrideEnabled, onEnabledChanged, onProdChanged)(this) }

internal fun LazyListScope.LogCaptureToggle(enabled: Boolean, onChanged: (Boolean) -> Unit) = item {
    Row(modifier = Modifier.fillMaxWidth().clickable { onChanged(!enabled) }) {
        Text("Log capture")
        Toggle(enabled, onChanged)
    }
}

internal fun LazyListScope.LogLevelSetting(text: String, level: LayoutSettings, onSelected: () -> Unit) = item {
    Row(modifier = Modifier.fillMaxWidth().clickable { onSelected() }) {
        Text(text)
        Text(level.toString())
    }
}

internal fun LazyListScope.LogViewer(logs: List<String>) = items(logs.size) { Text(logs[it]) }
