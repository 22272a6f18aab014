package app.auth2

internal suspend fun ClearSessionJob(context: AuthProvider) {
    // Both flags at their defaults, the same call as LogoutJob.
    context.refreshTokens()
}
