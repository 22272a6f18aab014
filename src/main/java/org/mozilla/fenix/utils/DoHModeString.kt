/*
 * Function object that turns a GeckoConfig.DoHMode into text by delegating to the mode's string()
 * method.
 */
package org.mozilla.fenix.utils

import com.quavivan.browser.geckoconfig.GeckoConfig

object DoHModeString : (GeckoConfig.DoHMode) -> String {
    override fun invoke(mode: GeckoConfig.DoHMode): String {
        return mode.string()
    }
}
