/*
 * State holder for a failed attempt, reporting its tokens and a retry flag.
 */
package app.auth2

internal data class Failure(
    val tokens: AuthTokens?,
    val ex: Exception,
    val shouldRetry: Boolean
) : AuthStateHolder {
    override fun getAuthState(): AuthTokens? {
        return tokens
    }

    /**
     * Token values print redacted through AuthTokens.toString.
     */
    override fun toString(): String {
        return "Failure(tokens=$tokens, ex=$ex, shouldRetry=$shouldRetry)"
    }
}
