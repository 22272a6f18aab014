/*
 * Toggle handler that bookmarks the selected tab's page, or opens the editor when a bookmark with
 * that exact URL already exists. Local HTML pages are refused with a warning toast. Otherwise the
 * shared bookmarked flag is set, and a coroutine on the view lifecycle scope queries storage on
 * the IO dispatcher. A new bookmark goes under the mobile root, and a snackbar offers to edit it.
 * An unparsable URL shows an error snackbar instead.
 */
package com.quavivan.browser.toolbarV2.component

import com.google.android.material.snackbar.Snackbar
import com.quavivan.browser.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mozilla.appservices.places.BookmarkRoot
import mozilla.appservices.places.uniffi.PlacesApiException
import mozilla.components.browser.state.selector.findTab
import mozilla.components.browser.state.selector.selectedTab
import org.mozilla.fenix.components.FenixSnackbar

class BookmarksItemToggle(private val menu: BrowserMenu) : (Boolean) -> Unit {
    override fun invoke(boolean: Boolean) {
        menu.run {
            store.state.selectedTab?.content?.url?.let {
                // Any URL that contains localHtmlScheme anywhere, not only as a prefix, triggers
                // the warning and returns before the flag or storage is touched.
                if (it.contains(localHtmlScheme)) {
                    showLocalHtmlWarningToast()
                    return
                }
            }
            // The flag is set before storage finishes, so the UI shows the page as bookmarked even
            // if the later add fails with UrlParseFailed.
            if (!isCurrentUrlBookmarked.value) {
                isCurrentUrlBookmarked.value = true
            }
            store.state.selectedTab?.let { tab ->
                // In reader mode the article URL is bookmarked instead of the page URL
                val readerState = store.state.findTab(tab.id)?.readerState
                val activeUrl = if (readerState?.active == true) readerState.activeUrl else tab.content.url
                // A null URL, such as an active reader mode with no activeUrl, skips the lookup
                // and the save entirely.
                activeUrl?.let { url ->
                    viewLifecycleOwnerScope.launch {
                        // The title comes from the tab snapshot taken when the item was tapped, so
                        // in reader mode it is still the page title.
                        val title = tab.content.title
                        withContext(Dispatchers.IO) {
                            // Only an entry whose url matches exactly counts as existing, and with
                            // duplicates the first match is edited.
                            val existingBookmarkItem = bookmarksStorage
                                .getBookmarksWithUrl(url)
                                .firstOrNull { item -> item.url == url }
                            if (existingBookmarkItem != null) {
                                // Storage calls run on IO; the bookmark editor and snackbars are
                                // switched back to Main.
                                withContext(Dispatchers.Main) {
                                    navigateToBookmarkEdit(menu, existingBookmarkItem)
                                }
                            } else {
                                try {
                                    // addItem returns the new bookmark's guid, which the
                                    // snackbar's edit action needs; position is passed as null.
                                    val guid = bookmarksStorage.addItem(
                                        parentGuid = BookmarkRoot.Mobile.id,
                                        url = url,
                                        title = title,
                                        position = null,
                                    )
                                    withContext(Dispatchers.Main) {
                                        FenixSnackbar.make(
                                            view = browserLayout,
                                            duration = Snackbar.LENGTH_LONG,
                                        )
                                            .setText(activity.getString(R.string.bookmark_saved_snackbar))
                                            .setAction(activity.getString(R.string.edit_bookmark_snackbar_action)) {
                                                // This runs only if the user taps the snackbar
                                                // action, and it opens the editor for the guid
                                                // created above.
                                                BookmarkEditAction(menu = menu, guid = guid).invoke()
                                            }
                                            .show()
                                    }
                                } catch (e: PlacesApiException.UrlParseFailed) {
                                    // Only UrlParseFailed is caught here, so any other storage
                                    // exception propagates out of the coroutine.
                                    withContext(Dispatchers.Main) {
                                        FenixSnackbar.make(
                                            view = browserLayout,
                                            duration = Snackbar.LENGTH_LONG,
                                        )
                                            .setText(activity.getString(R.string.bookmark_invalid_url_error))
                                            .show()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
