package app.auth2

internal suspend fun CheckSessionJob(context: AuthProvider, deferred: Boolean) {
    // The caller's deferred flag becomes the second argument, with 2 last.
    SessionRefresher.refreshTokens(context, deferred, false, 2)
}
