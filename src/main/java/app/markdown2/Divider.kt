/*
 * Divider block that carries no data beyond its id.
 */
package app.markdown2

data class Divider(
    override val id: String,
) : ContentBlock()
