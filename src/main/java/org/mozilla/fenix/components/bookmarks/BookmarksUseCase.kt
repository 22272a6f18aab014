package org.mozilla.fenix.components.bookmarks

import com.quavivan.browser.bookmarks.YouBookmarkStorage
import mozilla.appservices.places.BookmarkRoot
import mozilla.appservices.places.uniffi.PlacesApiException

class BookmarksUseCase(bookmarksStorage: YouBookmarkStorage) {

    val addBookmark by lazy { AddBookmarksUseCase(bookmarksStorage) }

    class AddBookmarksUseCase(private val storage: YouBookmarkStorage) {
        /**
         * Adds a bookmark under the mobile root unless one with the same url already exists.
         * Returns true if a bookmark was added.
         */
        suspend operator fun invoke(
            url: String,
            title: String,
            position: UInt? = null,
        ): Boolean =
            try {
                val result = storage.getBookmarksWithUrl(url)

                // Any existing bookmark with this url blocks the add, so repeated calls add it
                // only once.
                if (result.firstOrNull() == null) {
                    storage.addItem(BookmarkRoot.Mobile.id, url, title, position)

                    true
                } else {
                    false
                }
            } catch (e: PlacesApiException.UrlParseFailed) {
                // A url the places library cannot parse counts as not added; other exceptions
                // still propagate.
                false
            }
    }

}
