package app.auth2

internal suspend fun RefreshSessionJob(context: AuthProvider) {
    // Unlike the other jobs here, does not wait for the initialization.
    context.refreshTokens(skipWait = true)
}
