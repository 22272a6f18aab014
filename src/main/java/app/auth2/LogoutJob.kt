package app.auth2

internal suspend fun LogoutJob(context: AuthProvider) {
    // Identical call to ClearSessionJob: both flags at their defaults.
    context.refreshTokens()
}
