// Stand-in for Mozilla Android Components browser-engine-gecko (mozilla.components.browser.engine.gecko): the engine (a renderer; this stand-in renders nothing and records what it is told).
package mozilla.components.browser.engine.gecko

import android.content.Context
import mozilla.components.concept.engine.DefaultSettings
import mozilla.components.concept.engine.Engine
import mozilla.components.concept.engine.Settings
import org.mozilla.geckoview.GeckoRuntime

class GeckoEngine(
    context: Context,
    defaultSettings: Settings? = null,
    val runtime: GeckoRuntime,
) : Engine {
    override val settings: Settings = defaultSettings ?: DefaultSettings()

    // The URLs a connection was prepared for, oldest first.
    val speculativeConnections = mutableListOf<String>()

    var warmedUp = false
        private set

    override fun speculativeConnect(url: String) {
        speculativeConnections.add(url)
    }

    override fun warmUp() {
        warmedUp = true
    }
}
