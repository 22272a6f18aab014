package app.logging

/** The tag of records filed under no particular tag. */
object EmptyTag : TagProvider {
    override fun getTag(): String = ""
    override val name: String = ""
}
