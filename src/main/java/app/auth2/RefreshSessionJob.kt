package app.auth2

internal suspend fun RefreshSessionJob(context: AuthProvider) {
    // Unlike the other jobs here, passes true as the third argument.
    SessionRefresher.refreshTokens(context, false, true, 1)
}
