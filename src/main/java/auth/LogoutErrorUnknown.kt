/*
 * Wraps an Exception as an ErrorState built with 1; data class equality compares the exception.
 */
package auth

import app.result.ErrorState

data class LogoutErrorUnknown(val ex: Exception) : ErrorState(1)
