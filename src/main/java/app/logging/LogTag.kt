package app.logging

/** The tag of general records that belong to no particular feature; [Generic] and [DEFAULT] name it. */
object LogTag : TagProvider {
    override fun getTag(): String = "Generic"
    override val name: String = "Generic"

    val Generic: LogTag get() = this

    @JvmField
    val DEFAULT: LogTag = this
}
