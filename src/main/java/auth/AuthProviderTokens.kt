/*
 * Wraps one project identifier string for the authentication provider.
 */
package auth

data class AuthProviderTokens(
    val descopeProjectId: String
)
