// Stand-in for GeckoView (org.mozilla.geckoview): a page session; only the default user agent is needed here.
package org.mozilla.geckoview

import android.os.Build

class GeckoSession {
    companion object {
        // The engine's mobile user agent for this device.
        @JvmStatic
        fun getDefaultUserAgent(): String =
            "Mozilla/5.0 (Android ${Build.VERSION.RELEASE}; Mobile; rv:115.0) Gecko/115.0 Firefox/115.0"
    }
}
