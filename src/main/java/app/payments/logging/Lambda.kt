package app.payments.logging

/** Log message of a purchase that failed with an unlisted billing response [code] (kind 23). */
class Lambda(private val code: Int, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? = "Purchase failed with billing response code $code"
}
