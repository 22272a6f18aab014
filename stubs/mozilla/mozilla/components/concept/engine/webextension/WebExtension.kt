// Stand-in for Mozilla Android Components concept-engine (mozilla.components.concept.engine.webextension): an installed web extension (add-on).
package mozilla.components.concept.engine.webextension

// [id] is the add-on id; [builtIn] ones ship with the app; [supported] is false for add-ons the
// engine no longer runs.
abstract class WebExtension(
    val id: String,
    val url: String,
    private val builtIn: Boolean = false,
    private val supported: Boolean = true,
    private val metadata: Metadata? = null,
) {
    // What the extension's manifest says about it.
    data class Metadata(val name: String?)

    fun getMetadata(): Metadata? = metadata

    fun isBuiltIn(): Boolean = builtIn

    fun isUnsupported(): Boolean = !supported
}
