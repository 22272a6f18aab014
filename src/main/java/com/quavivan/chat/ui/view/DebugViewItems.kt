/*
 * Extends LazyListScope with one-item builders for the debug screen, each wrapping an item class
 * or a plain Row, plus a popup that writes a chosen log level back to AppSettings. The mutable
 * values live with the caller: the builders only forward current values and callbacks, and
 * LogLevelPopup closes itself by clearing the shared mode state.
 */
package com.quavivan.chat.ui.view

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Popup
import app.diagnostics.DebugLogMessage
import app.logging.LayoutSettings
import app.preferences.AppSettings
import diagnostics.LogLevelPopupMode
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
    // refreshSession reaches the shortcuts through onGoogleOAuth and expireToken through
    // onAppleOAuth, so changing either shortcut means following that mapping.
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

/**
 * The item receives isProdOverrideValue before envOverrideEnabled, the reverse of this function's
 * parameter order.
 */
internal fun LazyListScope.EnvironmentToggle(
    isProd: Boolean,
    envOverrideEnabled: Boolean,
    isProdOverrideValue: Boolean,
    onEnabledChanged: (Boolean) -> Unit,
    onProdChanged: (Boolean) -> Unit,
) = item { EnvironmentToggleItem(isProd, isProdOverrideValue, envOverrideEnabled, onEnabledChanged, onProdChanged)(this) }

internal fun LazyListScope.LogCaptureToggle(enabled: Boolean, onChanged: (Boolean) -> Unit) = item {
    // A tap anywhere on the row passes the negation of the current value; the Toggle reports its
    // own new value through the same callback.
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

/**
 * One item per log record; each item's content gets the whole list and its index.
 */
internal fun LazyListScope.LogViewer(logs: List<DebugLogMessage>) = items(logs.size) { LogViewerItemContent(logs)(this, it) }

/**
 * The log level popup for [mode], while one is open: a pick sets the captured level (Capture) or the
 * shown one (View), then closes it.
 */
@Composable
internal fun LogLevelPopup(mode: MutableState<LogLevelPopupMode?>, settings: AppSettings) {
    // With no mode set, nothing is drawn.
    val current = mode.value ?: return
    Popup(onDismissRequest = { mode.value = null }) {
        LogLevelDropdownContent(
            setLogLevel = {
                when (current) {
                    // The mode captured when the popup opened decides which setting a pick writes.
                    LogLevelPopupMode.Capture -> settings.debugLoggingLevel = it
                    LogLevelPopupMode.View -> settings.debugViewLoggingLevel = it
                }
            },
            onDismiss = { mode.value = null },
        )()
    }
}
