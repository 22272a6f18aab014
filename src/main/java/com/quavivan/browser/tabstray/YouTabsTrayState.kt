package com.quavivan.browser.tabstray

import com.quavivan.browser.tabstray.data.Tab
import com.quavivan.browser.tabstray.data.TabGroup
import mozilla.components.lib.state.State

/**
 * A [State] implementation that represents the current state of a store including the state of all
 * tabs for the application.
 *
 * @property selectedPage The current page being displayed.
 * @property mode The [Mode] in which the tabs sit.
 * @property displayMode The [DisplayMode] for how the tabs are shown.
 * @property inactiveNormalTabs List of normal tabs that are inactive.
 * @property inactivePrivateTabs List of private tabs that are inactive.
 * @property normalTabGroups List of tab groups in the normal tabs page.
 * @property privateTabGroups List of tab groups in the private tabs page.
 * @property normalTabs List of normal tabs in the normal tabs page.
 * @property privateTabs List of private tabs in the private tabs page.
 * @property focusGroupTabId The tab ID of the group to focus.
 * @property forceBinding Whether or not to force binding.
 */
data class YouTabsTrayState(
    val selectedPage: Page = Page.NormalTabs,
    val mode: Mode = Normal,
    val displayMode: DisplayMode = DisplayAll,
    val inactiveNormalTabs: List<Pair<Int, Tab>> = emptyList(),
    val inactivePrivateTabs: List<Pair<Int, Tab>> = emptyList(),
    val normalTabGroups: List<TabGroup> = emptyList(),
    val privateTabGroups: List<TabGroup> = emptyList(),
    val normalTabs: List<Pair<Int, Tab>> = emptyList(),
    val privateTabs: List<Pair<Int, Tab>> = emptyList(),
    val focusGroupTabId: String? = null,
    val forceBinding: Boolean = false,
) : State
