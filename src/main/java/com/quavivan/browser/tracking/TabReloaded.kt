/*
 * Tells the actor to reset one tab's counter to zero.
 */
package com.quavivan.browser.tracking

data class TabReloaded(val tabId: String) : BlockedTrackerAction()
