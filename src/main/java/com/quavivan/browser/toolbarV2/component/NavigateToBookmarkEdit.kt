/*
 * Opens the bookmark edit screen for an existing bookmark node, passing only its guid and
 * navigating from the browser fragment.
 */
package com.quavivan.browser.toolbarV2.component

import com.quavivan.browser.R
import mozilla.components.concept.storage.BookmarkNode
import org.mozilla.fenix.NavGraphDirections
import org.mozilla.fenix.ext.nav

suspend fun navigateToBookmarkEdit(
    menu: BrowserMenu,
    existing: BookmarkNode
) {
    menu.navController.nav(
        R.id.browserFragment,
        NavGraphDirections.actionGlobalBookmarkEditFragment(existing.guid)
    )
}
