/*
 * Wraps an Exception as an OtpError built with 1; data class equality compares the exception.
 */
package auth

data class OTPErrorUnknown(val ex: Exception) : OtpError(1)
