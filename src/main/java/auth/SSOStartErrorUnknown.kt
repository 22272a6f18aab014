/*
 * SsoStartError variant wrapping an arbitrary exception, passing 1 to SsoStartError.
 */
package auth

data class SSOStartErrorUnknown(
    val ex: Exception
) : SsoStartError(1)
