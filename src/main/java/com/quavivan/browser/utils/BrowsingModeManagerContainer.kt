/*
 * Holds a BrowsingModeManager set after construction; reading it before assignment throws.
 */
package com.quavivan.browser.utils

import org.mozilla.fenix.browser.browsingmode.BrowsingModeManager

class BrowsingModeManagerContainer {
    lateinit var browsingModeManager: BrowsingModeManager
}
