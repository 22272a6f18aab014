/*
 * Holds the five navigation arguments for the tabs tray and rebuilds them from a Bundle.
 * fromBundle reads each key only when it is present and otherwise falls back to the same defaults
 * the constructor declares, so an absent key and an omitted argument give equal objects. equals,
 * hashCode and toString all cover the same five properties in declaration order.
 */
package org.mozilla.fenix.tabstray

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

/**
 * Arguments for opening the TabsTrayFragment.
 *
 * @property enterMultiselect Whether the TabsTrayFragment should be opened in multi-selection mode.
 * @property focusGroupTabId State flag indicating tab that should be focused in tab group.
 * @property useYou State flag indicating if you tabs tray should be displayed.
 * @property page TabsTrayPage to show after.
 * @property useFadeInAnimation Whether the TabsTrayFragment should be opened with the fade in animation.
 */
data class TabsTrayFragmentArgs(
    val enterMultiselect: Boolean = false,
    val focusGroupTabId: String? = null,
    val useYou: Boolean = false,
    val page: Page = Page.NormalTabs,
    val useFadeInAnimation: Boolean = false
) : NavArgs {
    /**
     * Two instances are equal only when all five properties match, and a null focusGroupTabId
     * matches only another null.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TabsTrayFragmentArgs) return false

        if (enterMultiselect != other.enterMultiselect) return false
        if (focusGroupTabId != other.focusGroupTabId) return false
        if (useYou != other.useYou) return false
        if (page != other.page) return false
        if (useFadeInAnimation != other.useFadeInAnimation) return false

        return true
    }

    /**
     * Folds the properties in declaration order with multiplier 31, counting a boolean as 1 or 0
     * and a null tab id as 0. For example, all defaults give 31 times the hash of Page.NormalTabs.
     */
    override fun hashCode(): Int {
        var result = if (enterMultiselect) 1 else 0
        result = 31 * result + (focusGroupTabId?.hashCode() ?: 0)
        result = 31 * result + (if (useYou) 1 else 0)
        result = 31 * result + page.hashCode()
        result = 31 * result + (if (useFadeInAnimation) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "TabsTrayFragmentArgs(enterMultiselect=$enterMultiselect, focusGroupTabId=$focusGroupTabId, " +
            "useYou=$useYou, page=$page, useFadeInAnimation=$useFadeInAnimation)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TabsTrayFragmentArgs {
            // The class loader is set before any read so that a Parcelable or Serializable page
            // value can be unmarshalled with this app's classes.
            bundle.setClassLoader(TabsTrayFragmentArgs::class.java.classLoader)
            val __enterMultiselect : Boolean
            // Each boolean key falls back to false when absent, and getBoolean also yields false
            // if the stored value is not a boolean.
            if (bundle.containsKey("enterMultiselect")) {
                __enterMultiselect = bundle.getBoolean("enterMultiselect")
            } else {
                __enterMultiselect = false
            }
            val __focusGroupTabId : String?
            if (bundle.containsKey("focusGroupTabId")) {
                __focusGroupTabId = bundle.getString("focusGroupTabId")
            } else {
                __focusGroupTabId = null
            }
            val __useYou : Boolean
            if (bundle.containsKey("useYou")) {
                __useYou = bundle.getBoolean("useYou")
            } else {
                __useYou = false
            }
            val __page : Page
            if (bundle.containsKey("page")) {
                // Page must be Parcelable or Serializable to be read. Otherwise a present "page"
                // key throws instead of falling back to the default.
                if (Parcelable::class.java.isAssignableFrom(Page::class.java) ||
                        Serializable::class.java.isAssignableFrom(Page::class.java)) {
                    // A key that is present but holds null is rejected, because page is
                    // non-nullable.
                    __page = bundle.get("page") as Page?
                            ?: throw IllegalArgumentException("Argument \"page\" is marked as non-null " +
                            "but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Page::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __page = Page.NormalTabs
            }
            val __useFadeInAnimation : Boolean
            if (bundle.containsKey("useFadeInAnimation")) {
                __useFadeInAnimation = bundle.getBoolean("useFadeInAnimation")
            } else {
                __useFadeInAnimation = false
            }
            // Values are passed by position, so their order must match the constructor's parameter
            // order.
            return TabsTrayFragmentArgs(__enterMultiselect, __focusGroupTabId, __useYou,
                __page, __useFadeInAnimation
            )
        }
    }
}
