/*
 * Bundles a tab group with an index and its privacy flag.
 */
package com.quavivan.browser.tabstray

import com.quavivan.browser.tabstray.data.TabGroup

data class GroupData(val group: TabGroup, val index: Int, val isPrivate: Boolean)
