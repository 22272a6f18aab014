/*
 * Wraps an Exception as an ErrorState built with 1, and the data class compares instances by that
 * exception.
 */
package auth

import app.result.ErrorState

data class OAuthStartErrorUnknown(val ex: Exception) : ErrorState(1)
