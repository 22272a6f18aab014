/*
 * Builds the global share navigation action from the tabs tray.
 */
package org.mozilla.fenix.tabstray

import mozilla.components.concept.engine.prompt.ShareData
import org.mozilla.fenix.NavGraphDirections

/**
 * Navigation directions from the [TabsTrayFragment].
 */
class TabsTrayFragmentDirections private constructor() {
    companion object {
        /**
         * Only the share data varies, and the other three arguments are always fixed.
         */
        fun actionGlobalShareFragment(data: Array<ShareData>): NavGraphDirections.ActionGlobalShareFragment =
            NavGraphDirections.ActionGlobalShareFragment(data, false, "null", null)
    }
}
