/*
 * Each direction pairs an action id from the navigation graph with the argument bundle it carries.
 * The companion's factories fill in defaults so callers pass only what differs, and they return
 * plain NavDirections. The settings action is defined here. The global ones are built from the
 * NavGraphDirections classes, with some of their arguments fixed to null.
 */
package org.mozilla.fenix.browser

import android.os.Bundle
import androidx.navigation.NavDirections
import com.quavivan.browser.R
import org.mozilla.fenix.NavGraphDirections.ActionGlobalAddonsManagementFragment
import org.mozilla.fenix.NavGraphDirections.ActionGlobalCollectionCreationFragment
import org.mozilla.fenix.NavGraphDirections.ActionGlobalHome
import org.mozilla.fenix.NavGraphDirections.ActionGlobalTabsTrayFragment
import org.mozilla.fenix.collections.SaveCollectionStep

/**
 * The navigation actions leaving the browser fragment: its own action to settings, and the global
 * actions of the navigation graph it uses.
 */
class BrowserFragmentDirections private constructor() {
    /**
     * Two instances are equal exactly when their preferenceToScrollTo values are equal, null
     * included.
     */
    class ActionBrowserFragmentToSettingsFragment(
        val preferenceToScrollTo: String?,
    ) : NavDirections {
        override val actionId: Int = R.id.action_browserFragment_to_settingsFragment

        /**
         * A new Bundle is built on each read. The destination reads the value under this key, and
         * a null preference is stored as a null string entry.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("preference_to_scroll_to", this.preferenceToScrollTo)
                return result
            }

        /**
         * A null preference hashes to 0, which stays consistent with equals.
         */
        override fun hashCode(): Int = preferenceToScrollTo?.hashCode() ?: 0

        override fun equals(other: Any?): Boolean =
            other is ActionBrowserFragmentToSettingsFragment &&
                other.preferenceToScrollTo == preferenceToScrollTo

        override fun toString(): String =
            "ActionBrowserFragmentToSettingsFragment(preferenceToScrollTo=$preferenceToScrollTo)"
    }

    companion object {
        fun actionBrowserFragmentToSettingsFragment(preferenceToScrollTo: String? = null): NavDirections =
            ActionBrowserFragmentToSettingsFragment(preferenceToScrollTo)

        /**
         * The arguments are passed by name, so their order here can differ from the constructor's
         * without mixing them up.
         */
        fun actionGlobalHome(
            focusOnAddressBar: Boolean = false,
            focusOnCollection: Long = -1,
            youChatSearchTerms: String? = null,
        ): NavDirections = ActionGlobalHome(
            youChatSearchTerms = youChatSearchTerms,
            focusOnCollection = focusOnCollection,
            focusOnAddressBar = focusOnAddressBar,
        )

        fun actionGlobalTabsTrayFragment(): NavDirections = ActionGlobalTabsTrayFragment()

        /**
         * Only installAddonId can be set from here; the redirect and search arguments are always
         * null.
         */
        fun actionGlobalAddonsManagementFragment(installAddonId: String? = null): NavDirections =
            ActionGlobalAddonsManagementFragment(
                installAddonId = installAddonId,
                redirectToInstalledAddonDetails = null,
                redirectToAddonDetails = null,
                searchQuery = null,
            )

        /**
         * saveCollectionStep has no default, so every caller must choose the step the flow opens
         * on.
         */
        fun actionGlobalCollectionCreationFragment(
            saveCollectionStep: SaveCollectionStep,
            tabIds: Array<String>? = null,
            selectedTabIds: Array<String>? = null,
            selectedTabCollectionId: Long = -1L,
        ): NavDirections = ActionGlobalCollectionCreationFragment(
            saveCollectionStep = saveCollectionStep,
            tabIds = tabIds,
            selectedTabIds = selectedTabIds,
            selectedTabCollectionId = selectedTabCollectionId,
        )
    }
}
