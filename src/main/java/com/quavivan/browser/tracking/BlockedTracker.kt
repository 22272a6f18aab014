/*
 * Asks the actor to count one more blocked tracker for a tab.
 */
package com.quavivan.browser.tracking

data class BlockedTracker(val tabId: String) : BlockedTrackerAction()
