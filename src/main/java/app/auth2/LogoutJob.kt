package app.auth2

internal suspend fun LogoutJob(context: AuthProvider) {
    // Identical call to ClearSessionJob: false, false, 3.
    SessionRefresher.refreshTokens(context, false, false, 3)
}
