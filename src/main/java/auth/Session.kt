package auth

/** A sign-in answer: the session and refresh JWTs and the user they belong to. */
data class Session(
    val sessionJwt: String,
    val refreshJwt: String,
    val user: User,
)
