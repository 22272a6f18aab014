/*
 * Navigation arguments for the home screen, carried in an Android Bundle. toBundle writes each
 * value under a fixed string key, and fromBundle reads it back under the same key, so the key
 * strings must match in both places. A missing key falls back to the same default as the
 * constructor.
 */
package org.mozilla.fenix.home

import android.os.Bundle
import androidx.navigation.NavArgs

public data class HomeFragmentArgs(
    public val focusOnAddressBar: Boolean = false,
    public val focusOnCollection: Long = -1,
    public val youChatSearchTerms: String? = null
) : NavArgs {
    /**
     * All three keys are written, even a null youChatSearchTerms. For example, HomeFragmentArgs()
     * becomes false, -1 and null, and fromBundle restores exactly those values.
     */
    public fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("focusOnAddressBar", this.focusOnAddressBar)
        result.putLong("focusOnCollection", this.focusOnCollection)
        result.putString("youChatSearchTerms", this.youChatSearchTerms)
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): HomeFragmentArgs {
            // The bundle gets this class's class loader before any value is read from it.
            bundle.classLoader = HomeFragmentArgs::class.java.classLoader
            val __focusOnAddressBar : Boolean
            if (bundle.containsKey("focusOnAddressBar")) {
                __focusOnAddressBar = bundle.getBoolean("focusOnAddressBar")
            } else {
                __focusOnAddressBar = false
            }
            val __focusOnCollection : Long
            if (bundle.containsKey("focusOnCollection")) {
                __focusOnCollection = bundle.getLong("focusOnCollection")
            } else {
                // An absent key gives -1, the same as the constructor default.
                __focusOnCollection = -1
            }
            val __youChatSearchTerms : String?
            if (bundle.containsKey("youChatSearchTerms")) {
                // A key that is present but mapped to null still gives null here.
                __youChatSearchTerms = bundle.getString("youChatSearchTerms")
            } else {
                __youChatSearchTerms = null
            }
            return HomeFragmentArgs(
                focusOnAddressBar = __focusOnAddressBar,
                focusOnCollection = __focusOnCollection,
                youChatSearchTerms = __youChatSearchTerms
            )
        }
    }
}
