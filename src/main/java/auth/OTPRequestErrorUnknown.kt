/*
 * Unknown OTP request error wrapping any exception, passing 1 to OtpRequestError.
 */
package auth

data class OTPRequestErrorUnknown(
    val ex: Exception
) : OtpRequestError(1)
