package app.logging

/** The tag of purchase and payment log records. */
object PaymentsCategory : TagProvider {
    override fun getTag(): String = "Payments"
    override val name: String = "Payments"
}
