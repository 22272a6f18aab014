package logging

import app.logging.TagProvider

/** The tag of the query bar records. */
object QueryBarLogTag : TagProvider {
    override fun getTag(): String = "QueryBar"
    override val name: String = "QueryBar"
}
