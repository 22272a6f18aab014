/*
 * State holder for a successful attempt, reporting its tokens, possibly null.
 */
package app.auth2

internal data class Success(val tokens: AuthTokens?) : AuthStateHolder {
    override fun getAuthState(): AuthTokens? {
        return tokens
    }
}
