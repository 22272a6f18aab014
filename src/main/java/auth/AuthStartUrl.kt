/*
 * Wraps a possibly null URL string at which authentication starts.
 */
package auth

data class AuthStartUrl(
    val value: String?
)
