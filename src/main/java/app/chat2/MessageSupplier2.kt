package app.chat2

/** Log message texts without arguments, chosen by [kind] (28 and 29: BrazeUserService.changeUserId). */
class MessageSupplier2(private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        28 -> "Changed the Braze user"
        else -> "The Braze user is already the current user"
    }
}
