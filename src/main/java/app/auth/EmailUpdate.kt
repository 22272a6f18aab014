package app.auth

/**
 * Log message for an email update, chosen by [kind] (14: BrazeUserService.setEmail; 15, 16: the
 * purchase listener, [email] being the purchasing user's id).
 */
class EmailUpdate(private val email: String, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        15 -> "Purchases updated for user $email"
        16 -> "Found the pending purchase of user $email"
        else -> "Set the Braze user's email to $email"
    }
}
