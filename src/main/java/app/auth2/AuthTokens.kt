package app.auth2

import auth.AuthSource

data class AuthTokens(
    val session: Token,
    val refresh: Token,
    val source: AuthSource
) {
    /**
     * Omits both token values; validity is recomputed against now on each call.
     */
    override fun toString(): String {
        return "Tokens(" +
                "session=<redacted>, " +
                "refresh=<redacted>, " +
                "sessionValid=${session.isValid()}, " +
                "refreshValid=${refresh.isValid()}" +
                ")"
    }
}
