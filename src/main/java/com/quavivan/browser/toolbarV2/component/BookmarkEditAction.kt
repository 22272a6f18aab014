/*
 * Opens the bookmark edit screen for the bookmark with the given guid, navigating from the browser
 * fragment.
 */
package com.quavivan.browser.toolbarV2.component

import com.quavivan.browser.R
import org.mozilla.fenix.NavGraphDirections
import org.mozilla.fenix.ext.nav

class BookmarkEditAction (private val menu: BrowserMenu, private val guid: String) : () -> Unit {
    override fun invoke() {
        menu.navController.nav(
            R.id.browserFragment,
            NavGraphDirections.actionGlobalBookmarkEditFragment(guid)
        )
    }
}
