package app.chat2

/**
 * Log message texts without arguments, chosen by [kind] (21-25: SignInUpfrontController's message queue;
 * 28 and 29: BrazeUserService.changeUserId).
 */
class MessageSupplier2(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        21 -> "Onboarding not displayed yet, queueing it"
        22 -> "Sign-in upfront is due, queueing it"
        23 -> "Timed out waiting for the sign-in upfront flag"
        24 -> "Failed to read the sign-in upfront flag"
        25 -> "Push primer not displayed yet, queueing it"
        28 -> "Changed the Braze user"
        else -> "The Braze user is already the current user"
    }
}
