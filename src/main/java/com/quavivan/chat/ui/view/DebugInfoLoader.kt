package com.quavivan.chat.ui.view

import androidx.compose.runtime.MutableState
import app.auth2.AuthLifecycle
import billing.BillingManager
import app.buildconfig.ConfigProvider
import repository.ChatRepository
import app.preferences.AppSettings

internal class DebugInfoLoader(
    private val settings: AppSettings,
    private val auth: AuthLifecycle,
    private val env: ConfigProvider,
    private val system: ChatRepository,
    private val subs: BillingManager,
    private val debugInfoStringDelegate: MutableState<String?>,
) {
    /**
     * The state is written once, after debugInfo returns the full string. If debugInfo throws, the
     * previous value stays.
     */
    suspend operator fun invoke() {
        debugInfoStringDelegate.value = debugInfo(settings, auth, env, system, subs)
    }
}
