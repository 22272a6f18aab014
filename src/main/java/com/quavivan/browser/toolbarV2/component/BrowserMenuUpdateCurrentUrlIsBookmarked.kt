package com.quavivan.browser.toolbarV2.component

/**
 * Updates the current URL's bookmarked status in [isCurrentUrlBookmarked].
 *
 * @param newUrl URL to search for in the stored bookmarks.
 */
internal suspend fun BrowserMenu.updateCurrentUrlIsBookmarked(newUrl: String) {
    // Only a bookmark whose url equals newUrl exactly counts; an empty result gives false.
    isCurrentUrlBookmarked.value =
        bookmarksStorage.getBookmarksWithUrl(newUrl).any { item -> item.url == newUrl }
}
