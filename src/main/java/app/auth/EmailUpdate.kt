package app.auth

/** Log message for an email update, chosen by [kind] (14: BrazeUserService.setEmail). */
class EmailUpdate(private val email: String, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "Set the Braze user's email to $email"
}
