// Stand-in for Mozilla Android Components concept-engine (mozilla.components.concept.engine): the browser engine (a renderer; this stand-in renders nothing).
package mozilla.components.concept.engine

import mozilla.components.concept.base.profiler.Profiler

// The browser engine. Implementations record what they are told.
interface Engine {
    // Whether pages may be loaded over plain HTTP: never, only outside private tabs, or always.
    enum class HttpsOnlyMode {
        DISABLED,
        ENABLED_PRIVATE_ONLY,
        ENABLED,
    }

    // The engine's settings.
    val settings: Settings

    // Starts preparing a connection to [url] before it is loaded.
    fun speculativeConnect(url: String)

    // Hands the web extensions installed in the engine to [onSuccess] (the renderer stand-in
    // installs none, so the list is empty).
    fun listInstalledWebExtensions(
        onSuccess: (List<mozilla.components.concept.engine.webextension.WebExtension>) -> Unit,
        onError: (Throwable) -> Unit = {},
    ) = onSuccess(emptyList())

    // Starts the engine ahead of its first use.
    fun warmUp() {}

    // The engine's profiler; a renderer that records nothing has none.
    val profiler: Profiler? get() = null
}
