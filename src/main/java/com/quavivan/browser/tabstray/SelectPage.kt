package com.quavivan.browser.tabstray

/**
 * Indicates that the page currently on display has been updated.
 */
data class SelectPage(val page: Page) : YouTabsTrayAction
