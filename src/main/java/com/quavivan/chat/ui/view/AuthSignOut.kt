package com.quavivan.chat.ui.view

import auth.AuthRepository
import app.auth2.AuthService

/**
 * Sign out of the current session.
 */
internal suspend fun signOutAuth(auth: AuthService) {
    (auth as AuthRepository).signOut()
}
