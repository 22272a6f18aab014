package auth

/** The user left the auth flow before it finished. */
data object AuthCancelled : AuthEvent
