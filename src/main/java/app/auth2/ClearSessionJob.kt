package app.auth2

internal suspend fun ClearSessionJob(context: AuthProvider) {
    // Passes false, false, 3, the same arguments as LogoutJob.
    SessionRefresher.refreshTokens(context, false, false, 3)
}
