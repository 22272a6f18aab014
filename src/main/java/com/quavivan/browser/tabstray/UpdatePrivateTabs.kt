/*
 * Tabs tray action whose payload is a list of tabs, each paired with an integer.
 */
package com.quavivan.browser.tabstray

import com.quavivan.browser.tabstray.data.Tab

data class UpdatePrivateTabs(val tabs: List<Pair<Int, Tab>>) : YouTabsTrayAction
