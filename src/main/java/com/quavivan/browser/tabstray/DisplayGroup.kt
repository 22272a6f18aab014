/*
 * Wraps a TabGroup as a DisplayMode that SelectDisplayMode can carry.
 */
package com.quavivan.browser.tabstray

import com.quavivan.browser.tabstray.data.TabGroup

data class DisplayGroup(val group: TabGroup) : DisplayMode
