/*
 * Builds the debug screen's state from injected services and preference flows, then hands it to
 * DebugViewContent. Each preference flow is collected into Compose state seeded with the stored
 * value, so the first frame already shows saved settings. Two effects, started once, load the
 * debug info text and keep the filtered log list current. A modal bottom sheet shows the feature
 * flag editor or the subscription object viewer, whichever sheetLocation names.
 */
package com.quavivan.chat.ui.view

import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.auth2.AuthLifecycle
import app.buildconfig.ConfigProvider
import app.diagnostics.DebugLogMessage
import app.diagnostics.DiagnosticLogger
import app.diagnostics.Logger2
import app.preferences.AppSettings
import billing.AuthConfig
import com.quavivan.chat.ui.utils.providers.LocalYouNavigator
import di.diDirect
import diagnostics.LogLevelPopupMode
import kotlinx.coroutines.flow.combine
import org.kodein.di.instance
import repository.ChatRepository

/**
 * The debug screen: gathers the services and preference states DebugViewContent reads and shows it.
 */
@Composable
fun DebugView() {
    val navigator = LocalYouNavigator.current
    val settings = remember { diDirect.instance<AppSettings>() }
    val system = remember { diDirect.instance<ChatRepository>() }
    val subs = remember { diDirect.instance<AuthConfig>() }
    val auth = remember { diDirect.instance<AuthLifecycle>() }
    val scope = rememberCoroutineScope()
    val sheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    val env = remember { diDirect.instance<ConfigProvider>() }
    // Built once by remember without keys: toggles for boolean flags, then dropdowns for option
    // flags, then freeform fields, in that order.
    val featureFlagControls = remember {
        settings.featureFlags.map { FeatureFlagControl.Toggle(it) } +
            settings.optionFeatureFlags.map { FeatureFlagControl.Dropdown(it) } +
            settings.featureOptions.map { FeatureFlagControl.Freeform(it) }
    }
    // Each initial value is the setting's current value, so no default shows before the flow's
    // first emission.
    val subscriptionResponseObject = settings.rawSubscriptionPref.flow.collectAsState(settings.rawUserSubscription)
    val envOverrideEnabled = settings.isAppInProductionOverrideEnabled.flow.collectAsState(settings.isAppInProductionOverrideEnabled.value)
    val envOverrideValue = settings.isAppInProductionOverride.flow.collectAsState(settings.isAppInProductionOverride.value)
    val debugLoggingEnabled = settings.debugLoggingPref.flow.collectAsState(settings.debugLoggingEnabled)
    val debugLoggingLevel = settings.debugLoggingLevelPref.flow.collectAsState(settings.debugLoggingLevel)
    val debugInfoString = remember { mutableStateOf("") }
    val sheetLocation = remember { mutableStateOf(SheetLocation.FeatureFlagEditor) }
    // Seeded once from the override value; later emissions of envOverrideValue do not update it.
    val isProd = remember { mutableStateOf(envOverrideValue.value) }
    val popupMode = remember { mutableStateOf<LogLevelPopupMode?>(null) }
    val logs = remember { mutableStateOf(emptyList<DebugLogMessage>()) }
    // The log queue lives on DiagnosticLogger, so the Logger2 binding is cast; any other binding
    // throws ClassCastException here.
    val logger = remember { diDirect.instance<Logger2>() as DiagnosticLogger }
    val debugViewLoggingLevel = settings.debugViewLoggingLevelPref.flow.collectAsState(settings.debugViewLoggingLevel)
    val debugViewSearchIgnoreCase = settings.debugViewLogSearchIgnoreCasePref.flow.collectAsState(settings.debugViewLogSearchIgnoreCase)
    // The captured records, filtered by the viewer's tag filter, search term, level and case setting.
    LaunchedEffect(Unit) {
        // combine waits until every source has emitted once, so no logs appear before the queue
        // and both filter preferences have values; afterwards any change to one of them reruns the
        // tag filter, then the search term, then the collector's level and case filtering.
        logger.logQueue.flow
            .combine(settings.debugViewLogTagFilterPref.flow) { list, tags -> DebugFilterParser()(list, tags as String) }
            .combine(settings.debugViewLogSearchTermsPref.flow) { q, term -> DebugFilterBuilder()(q, term as String) }
            .collect(LogFilterCollector(debugViewLoggingLevel, debugViewSearchIgnoreCase, logs))
    }

    // DebugViewContent returns a composable that the trailing () calls at once; the arguments are
    // positional, so their order must match its parameters.
    DebugViewContent(
        navigator, system, scope, subs, sheetState, featureFlagControls, auth, envOverrideEnabled, envOverrideValue,
        settings, debugLoggingEnabled, debugLoggingLevel, debugInfoString, sheetLocation, isProd, popupMode, logs,
    )()

    // Runs once per entry to the screen and receives debugInfoString, which starts empty until the
    // loader writes to it.
    LaunchedEffect(Unit) { DebugInfoLoader(settings, auth, env, system, subs, debugInfoString)() }
    // The sheet lies over the screen's content, which the destination draws first; sheetLocation
    // chooses what it shows.
    ModalBottomSheetLayout(sheetState = sheetState, sheetContent = {
        when (sheetLocation.value) {
            SheetLocation.FeatureFlagEditor -> FeatureFlagEditor(featureFlagControls)
            SheetLocation.SubscriptionObjectViewer -> SubscriptionObjectViewer(subscriptionResponseObject.value)
        }
    }) {}
}
