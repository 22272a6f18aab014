/*
 * Action whose enabled flag turns selection mode on or off.
 */
package com.quavivan.browser.tabstray

data class SelectMode(val enabled: Boolean) : YouTabsTrayAction
