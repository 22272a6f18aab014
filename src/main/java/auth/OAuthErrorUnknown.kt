/*
 * Wraps an Exception as an ErrorState built with 1; two instances are equal when their exceptions
 * are equal.
 */
package auth

import app.result.ErrorState

data class OAuthErrorUnknown(val ex: Exception) : ErrorState(1)
