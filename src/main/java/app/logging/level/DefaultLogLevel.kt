package app.logging.level

import app.logging.TagProvider

/** The tag of the records of the HTTP requests. */
object DefaultLogLevel : TagProvider {
    override fun getTag(): String = "Http"
    override val name: String = "Http"
}
