package com.quavivan.browser.tabstray.toolbar

/**
 * Modes of the top and bottom tabs tray toolbars.
 */
sealed interface ToolbarMode {

    /** Normal mode. */
    object Normal : ToolbarMode

    /**
     * Selection mode.
     *
     * @param allowGrouping Flag indicating whether the current selection is
     * eligible for a tabs group. Related to "Group tabs" feature.
     */
    data class Select(val allowGrouping: Boolean) : ToolbarMode

    /** Group creation mode. Related to "Group tabs" feature.
     * @param tabCount Number of tabs that will be grouped.
     */
    data class Group(val tabCount: Int) : ToolbarMode
}
