/*
 * SsoError variant wrapping an arbitrary exception, passing 1 to SsoError.
 */
package auth

data class SSOErrorUnknown(
    val ex: Exception
) : SsoError(1)
