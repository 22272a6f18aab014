package com.quavivan.browser.toolbarV2.component

/**
 * Updates the current URL's pinned status in [isCurrentUrlPinned].
 *
 * @param currentUrl URL to search for in the stored pinned sites.
 */
internal fun BrowserMenu.updateIsCurrentUrlPinned(currentUrl: String) {
    // Pinned means a stored site exists for this URL; a null lookup means not pinned.
    isCurrentUrlPinned.value = topSitesStorage.getSiteForUrl(currentUrl) != null
}
