package com.quavivan.browser.tabstray

/**
 * Indicates that a mode (display mode) state change has been requested.
 * @property mode [DisplayMode] to select in the store.
 */
data class SelectDisplayMode(val mode: DisplayMode) : YouTabsTrayAction
