// Stand-in for Mozilla Android Components feature-webcompat-reporter (mozilla.components.feature.webcompat.reporter): installs the site-issue reporter into the engine (a renderer here; it notes the engine).
package mozilla.components.feature.webcompat.reporter

import mozilla.components.concept.engine.Engine

object WebCompatReporterFeature {
    var installedEngine: Engine? = null
        private set

    fun install(engine: Engine) {
        installedEngine = engine
    }
}
