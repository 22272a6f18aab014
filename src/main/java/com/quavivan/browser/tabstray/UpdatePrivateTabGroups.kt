/*
 * Action carrying the updated list of private tab groups.
 */
package com.quavivan.browser.tabstray

import com.quavivan.browser.tabstray.data.TabGroup

data class UpdatePrivateTabGroups(val groups: List<TabGroup>) : YouTabsTrayAction
