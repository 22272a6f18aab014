package com.quavivan.chat.ui.view

import app.auth2.AuthLifecycle

/**
 * Sign out of the current session.
 */
internal suspend fun signOutAuth(auth: AuthLifecycle) {
    auth.logout()
}
