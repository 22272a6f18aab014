/*
 * Auth state holding a User and a wasLoggedOut flag that defaults to true, serialized through
 * LoggedInSerializer.
 */
package auth

import kotlinx.serialization.Serializable

@Serializable(with = LoggedInSerializer::class)
public data class LoggedIn(
    @JvmField public val user: User,
    public val wasLoggedOut: Boolean = true,
) : AuthState() {
    public companion object
}
