/*
 * Collects the navigation actions reachable from the home screen in a companion object. The
 * private constructor means the class is never instantiated. The tabs tray and search dialog
 * actions delegate to NavGraphDirections, while the addons action builds
 * ActionGlobalAddonsManagementFragment directly.
 */
package org.mozilla.fenix.home

import mozilla.components.feature.addons.Addon
import org.mozilla.fenix.NavGraphDirections
import org.mozilla.fenix.NavGraphDirections.ActionGlobalAddonsManagementFragment
import org.mozilla.fenix.NavGraphDirections.ActionGlobalSearchDialog
import org.mozilla.fenix.NavGraphDirections.ActionGlobalTabsTrayFragment
import org.mozilla.fenix.tabstray.Page

public class HomeFragmentDirections private constructor() {
    public companion object {
        /**
         * The arguments are passed on positionally, in declared order. Called with no arguments,
         * it opens the NormalTabs page without multiselect or fade-in.
         */
        public fun actionGlobalTabsTrayFragment(
            enterMultiselect: Boolean = false,
            focusGroupTabId: String? = null,
            useYou: Boolean = false,
            page: Page = Page.NormalTabs,
            useFadeInAnimation: Boolean = false
        ): ActionGlobalTabsTrayFragment = NavGraphDirections.actionGlobalTabsTrayFragment(enterMultiselect,
            focusGroupTabId, useYou, page, useFadeInAnimation)

        /**
         * Every argument defaults to null.
         */
        public fun actionGlobalAddonsManagementFragment(
            installAddonId: String? = null,
            redirectToInstalledAddonDetails: Addon? = null,
            redirectToAddonDetails: Addon? = null,
            searchQuery: String? = null
        ): ActionGlobalAddonsManagementFragment = ActionGlobalAddonsManagementFragment(installAddonId,
            redirectToInstalledAddonDetails, redirectToAddonDetails, searchQuery)

        /**
         * Behaves the same as the overload below when it is passed a null sessionId.
         */
        public fun actionGlobalSearchDialog(): ActionGlobalSearchDialog =
            NavGraphDirections.actionGlobalSearchDialog(null)

        public fun actionGlobalSearchDialog(sessionId: String?): ActionGlobalSearchDialog =
            NavGraphDirections.actionGlobalSearchDialog(sessionId)
    }
}
