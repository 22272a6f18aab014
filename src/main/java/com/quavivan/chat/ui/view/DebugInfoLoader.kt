package com.quavivan.chat.ui.view

import android.os.Build
import androidx.compose.runtime.MutableState
import app.auth2.AuthLifecycle
import billing.AuthConfig
import app.buildconfig.ConfigProvider
import repository.ChatRepository
import app.preferences.AppSettings

internal class DebugInfoLoader(
    private val settings: AppSettings,
    private val auth: AuthLifecycle,
    private val env: ConfigProvider,
    private val system: ChatRepository,
    private val subs: AuthConfig,
    private val debugInfoStringDelegate: MutableState<String>,
) {
    /**
     * The state is written once, after debugInfo returns the full string. If debugInfo throws, the
     * previous value stays.
     */
    suspend operator fun invoke() {
        debugInfoStringDelegate.value = debugInfo(settings, auth, env, system, subs)
    }
}

/**
 * The debug screen's info: one "name: value" line each for the app's version and environment, the
 * user and sign-in state, the subscription (asked of the server, as the refresh shortcut does; none
 * while signed out) and the device.
 */
internal suspend fun debugInfo(
    settings: AppSettings,
    auth: AuthLifecycle,
    env: ConfigProvider,
    system: ChatRepository,
    subs: AuthConfig,
): String {
    val user = auth.currentUser()
    val subscription = subs.loadPurchaseInfo("DebugScreen.debugInfo", 0, 0, 0, 0)
    val (availableStorage, totalStorage) = system.getStorageInfo()
    return listOf(
        "Version: ${system.getVersionName()} (${system.getVersionCode()})",
        "Environment: ${if (env.useProd) "Production" else "Staging"}",
        "API URL: ${env.apiYouUrl}",
        "Signed in: ${auth.isLoggedIn()}",
        "User ID: ${user?.resolveId() ?: "none"}",
        "Email: ${user?.email ?: "none"}",
        "Guest ID: ${settings.guestID}",
        "Subscription: ${subscription?.planKey() ?: "none"}",
        "Device: ${Build.MANUFACTURER} ${Build.MODEL}",
        "OS: Android ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})",
        "Country: ${system.getCountryCode() ?: "none"}",
        "Language: ${system.getInputLanguage()}",
        "Storage: $availableStorage of $totalStorage bytes free",
    ).joinToString("\n")
}
