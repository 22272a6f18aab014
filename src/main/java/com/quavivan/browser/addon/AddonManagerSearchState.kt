package com.quavivan.browser.addon

import mozilla.components.feature.addons.Addon

/**
 * The add-on manager's last search, kept across screens: the query and the add-ons it found.
 */
class AddonManagerSearchState {
    var lastSearchQuery: String? = null
    var lastSearchResults: List<Addon> = emptyList()
}
