package auth

/** The auth flow finished with the user signed in. */
data object AuthSuccess : AuthEvent
