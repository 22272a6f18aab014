/*
 * Function object that turns a GeckoConfig.ConfigFlag into text by delegating to the flag's
 * string() method.
 */
package org.mozilla.fenix.utils

import com.quavivan.browser.geckoconfig.GeckoConfig

object ConfigFlagString : (GeckoConfig.ConfigFlag) -> String {
    override fun invoke(flag: GeckoConfig.ConfigFlag): String {
        return flag.string()
    }
}
