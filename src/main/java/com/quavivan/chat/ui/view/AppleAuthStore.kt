package com.quavivan.chat.ui.view

import auth.AuthRepository
import app.auth2.AuthService
import app.chat.tasks.AndroidSystemApis
import repository.ChatRepository
import app.auth2.AuthProvider
import auth.AuthStartUrl
import auth.SuccessResult

/**
 * Apple sign-in.
 *
 * Starts an Apple sign-in and opens the returned URL in a custom tab.
 */
internal suspend fun storeAppleAuthToken(auth: AuthService, system: ChatRepository) {
    // Throws ClassCastException if auth is not an AuthRepository.
    val result = (auth as AuthRepository).startSignIn(AuthProvider.Apple)
    // A failed result is ignored, and no tab opens.
    result.onSuccess { success ->
        success.handleAuthResult(system)
    }
}

/**
 * With a null URL no tab opens; callers discard the returned value.
 */
private fun SuccessResult<AuthStartUrl>.handleAuthResult(system: ChatRepository): String? =
    value.url?.also { url -> (system as AndroidSystemApis).openCustomTab(url) }
