/*
 * Menu action that opens the collection-creation screen for the current tab and then closes the
 * menus. With no current session, it only closes them.
 */
package com.quavivan.browser.toolbarV2.component

import com.quavivan.browser.R
import org.mozilla.fenix.browser.BrowserFragmentDirections
import org.mozilla.fenix.collections.SaveCollectionStep
import org.mozilla.fenix.components.TabCollectionStorage
import org.mozilla.fenix.ext.nav

internal class SaveToCollectionsItem(
    private val menu: BrowserMenu,
    private val tabCollectionStorage: TabCollectionStorage,
) : () -> Unit {

    override fun invoke() {
        menu.currentSession?.let {
            // The current tab's id is passed both as the tab list and as the selection. Which step
            // opens first depends on the cached collections: with none cached, the user names a
            // new collection, otherwise they pick an existing one.
            val directions =
                BrowserFragmentDirections.actionGlobalCollectionCreationFragment(
                    tabIds = arrayOf(it.id),
                    saveCollectionStep =
                        if (tabCollectionStorage.cachedTabCollections.isEmpty()) {
                            SaveCollectionStep.NameCollection
                        } else {
                            SaveCollectionStep.SelectCollection
                        },
                    selectedTabIds = arrayOf(it.id),
                )
            menu.navController.nav(R.id.browserFragment, directions)
        }

        // This runs whether or not a session existed.
        menu.dismissMenus()
    }
}
