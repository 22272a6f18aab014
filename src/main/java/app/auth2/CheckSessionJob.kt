package app.auth2

internal suspend fun CheckSessionJob(context: AuthProvider, deferred: Boolean) {
    // The caller's deferred flag is the force flag; the wait stays on.
    context.refreshTokens(deferred)
}
