/*
 * Menu action that opens the bookmarks screen at the mobile bookmarks root, navigating inside the
 * animator's static engine-view capture, then dismisses the menus.
 */
package com.quavivan.browser.toolbarV2.component

import mozilla.appservices.places.BookmarkRoot
import org.mozilla.fenix.NavGraphDirections

class BookmarksItem(private val menu: BrowserMenu) : () -> Unit {
    override fun invoke() = menu.run {
        browserAnimator.captureEngineViewAndDrawStatically {
            navController.navigate(
                directions = NavGraphDirections.actionGlobalBookmarkFragment(
                    currentRoot = BookmarkRoot.Mobile.id,
                )
            )
        }
        dismissMenus()
    }
}
