/*
 * Wraps one tag string and returns it both from getTag and as name.
 */
package app.logging

data class Custom(private val tag: String) : TagProvider {
    override fun getTag() = tag
    override val name: String = tag
}
