// Stand-in for GeckoView (org.mozilla.geckoview): the engine's runtime (a renderer; it only keeps the settings it was built with).
package org.mozilla.geckoview

import android.content.Context

class GeckoRuntime private constructor(val settings: Map<String, Any?>) {
    companion object {
        @JvmStatic
        fun create(context: Context, settings: Map<String, Any?> = emptyMap()): GeckoRuntime = GeckoRuntime(settings)
    }
}
