package auth

data class OTPRequestInfo(
    val method: String = "Email",
    val email: String,
    val obfuscatedEmail: String?
)
