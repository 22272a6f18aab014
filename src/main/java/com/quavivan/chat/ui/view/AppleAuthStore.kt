package com.quavivan.chat.ui.view

import app.auth2.AuthLifecycle
import app.chat.tasks.AndroidSystemApis
import repository.ChatRepository
import auth.OAuthProvider
import auth.AuthStartUrl
import auth.SuccessResult

/**
 * Apple sign-in.
 *
 * Starts an Apple sign-in and opens the returned URL in a custom tab.
 */
internal suspend fun storeAppleAuthToken(auth: AuthLifecycle, system: ChatRepository) {
    val result = auth.startOAuth(OAuthProvider.Apple)
    // A failed result is ignored, and no tab opens.
    result.ifSuccess { success ->
        success.handleAuthResult(system)
    }
}

/**
 * With a null URL no tab opens; callers discard the returned value.
 */
private fun SuccessResult<AuthStartUrl>.handleAuthResult(system: ChatRepository): String? =
    result.value?.also { url -> (system as AndroidSystemApis).openCustomTab(url) }
