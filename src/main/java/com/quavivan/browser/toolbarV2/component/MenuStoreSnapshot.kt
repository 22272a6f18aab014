package com.quavivan.browser.toolbarV2.component

import mozilla.components.browser.state.state.TabSessionState
import mozilla.components.browser.state.state.WebExtensionState

/**
 * Extracts equatable data from the store that drives the current menu items.
 * Used by [ifAnyChanged] operator to avoid UI updates spam caused by redundant [BrowserState]
 * updates.
 */
internal val MenuStoreSnapshot =
    { (selectedTab, extensions): Pair<TabSessionState?, Map<String, WebExtensionState>> ->
        arrayOf(
            selectedTab?.id,
            selectedTab?.content?.url,
            selectedTab?.readerState?.active,
            extensions,
        )
    }
