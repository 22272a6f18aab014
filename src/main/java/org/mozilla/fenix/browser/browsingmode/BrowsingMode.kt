package org.mozilla.fenix.browser.browsingmode

/**
 * The two browsing modes: normal tabs and private tabs.
 */
enum class BrowsingMode {
    Normal,
    Private;

    val isPrivate: Boolean get() = this == Private

    companion object {
        fun fromBoolean(isPrivate: Boolean): BrowsingMode = if (isPrivate) Private else Normal
    }
}
