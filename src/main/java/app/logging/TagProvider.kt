package app.logging

/** A log tag: the text records are tagged with. */
interface TagProvider {
    fun getTag(): String
    val name: String
}
