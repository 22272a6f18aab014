/*
 * Names a drawable file by its base name and an extension, which defaults to "xml".
 */
package app.resources

public data class DrawableKey(
    public val name: String,
    public val extension: String = "xml",
) {
    override fun toString(): String = "Drawable(name=$name, extension=$extension)"
}
