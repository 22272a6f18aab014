package app.logging

/** The tag of sign-in and account log records. */
object LogCategory : TagProvider {
    override fun getTag(): String = "Auth"
    override val name: String = "Auth"
}
