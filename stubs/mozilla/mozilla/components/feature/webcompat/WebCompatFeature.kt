// Stand-in for Mozilla Android Components feature-webcompat (mozilla.components.feature.webcompat): installs the site-compatibility fixes into the engine (a renderer here; it notes the engine).
package mozilla.components.feature.webcompat

import mozilla.components.concept.engine.Engine

object WebCompatFeature {
    var installedEngine: Engine? = null
        private set

    fun install(engine: Engine) {
        installedEngine = engine
    }
}
