package org.mozilla.fenix.home

import org.mozilla.fenix.NavGraphDirections
import org.mozilla.fenix.NavGraphDirections.ActionGlobalSearchDialog
import org.mozilla.fenix.NavGraphDirections.ActionGlobalTabsTrayFragment
import org.mozilla.fenix.tabstray.Page

/**
 * Cannot be instantiated; only the companion functions, which forward to the global navigation
 * graph actions.
 */
public class HomeFragmentDirections private constructor() {
    public companion object {
        public fun actionGlobalTabsTrayFragment(
            enterMultiselect: Boolean = false,
            startingItemPosition: Int? = null,
            enterMultiselectForTabPosition: Boolean = false,
            page: Page = Page.NormalTabs,
            focusSearchBar: Boolean = false
        ): ActionGlobalTabsTrayFragment = NavGraphDirections.actionGlobalTabsTrayFragment(enterMultiselect,
            startingItemPosition, enterMultiselectForTabPosition, page, focusSearchBar)

        /**
         * Same as passing a null session id.
         */
        public fun actionGlobalSearchDialog(): ActionGlobalSearchDialog =
            NavGraphDirections.actionGlobalSearchDialog(null)

        public fun actionGlobalSearchDialog(sessionId: String?): ActionGlobalSearchDialog =
            NavGraphDirections.actionGlobalSearchDialog(sessionId)
    }
}
