/*
 * Tells the actor to remove one tab's counter entry entirely.
 */
package com.quavivan.browser.tracking

data class RemoveTab(val tabId: String) : BlockedTrackerAction()
